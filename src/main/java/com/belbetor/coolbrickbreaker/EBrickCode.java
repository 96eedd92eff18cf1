/*
 * Kinds of brick. LoadLevel maps each level-file character to one of these by its position in
 * Gameplay.BrickSymbols.
 */
package com.belbetor.coolbrickbreaker;

enum EBrickCode {
    Border, Unbreakable, White, Black, LightPurple, DarkPurple, DarkBlue, LightBlue, Green, Yellow, Orange, Red
}
