package com.belbetor.coolbrickbreaker;

/**
 * The side of the ball that touches a rectangle. Gameplay's y grows downward, so Top is the side
 * with the smaller y.
 */
enum EBallCollisionResult {
    None, Right, TopRight, Top, TopLeft, Left, BottomLeft, Bottom, BottomRight
}
