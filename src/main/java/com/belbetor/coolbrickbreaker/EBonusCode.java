package com.belbetor.coolbrickbreaker;

/**
 * Each code has an atlas region named "Bonus" plus its name.
 */
enum EBonusCode {
    Plus100Points, Minus100Points, Life, ExpandPaddle, ReducePaddle, Slower, Faster,
    Multiball, Darkness, RedBall, Wall, StickyPaddle, Laser
}
