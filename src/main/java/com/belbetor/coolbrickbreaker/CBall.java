/*
 * Ball state for the game: position, velocity, a stuck-to-paddle offset and a count of consecutive
 * brick hits. Overlap with a rectangle is tested by sampling 24 points around an 11-pixel ball and
 * turning the first point inside into one of eight directions. Multiball splits the current
 * heading into two new balls at the shared Gameplay speed.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

class CBall {
    
    public float PositionX;
    public float PositionY;

    public float SpeedVectorX;
    public float SpeedVectorY;
    
    /**
     * Set by CheckBallCircularCollision to the angle of the sample it stopped at; after a miss it
     * holds the last sample, 23/24 of a full turn.
     */
    double latestCollisionAngle;

    public int ConsecutiveBrickCollisions = 0;

    public boolean IsStuckToPaddle = false;

    public float StuckToPaddleDistance;

    /**
     * The 11×11 box at the truncated position is grown by one pixel per side, giving 13×13. For a
     * ball at (100.7, 50.2) the result is (94, 44, 13, 13).
     */
    public Rectangle CreateCollisionRectangle() {
        Rectangle r = new Rectangle((int) PositionX - 5, (int) PositionY - 5, 11, 11);
        r.x -= 1;
        r.y -= 1;
        r.width += 2;
        r.height += 2;
        return r;
    }

    /**
     * Walks the samples in order from i = 0 and returns at the first one inside r, so when several
     * samples overlap the lowest index sets the direction.
     */
    public EBallCollisionResult CheckBallCircularCollision(Rectangle r) {    
        latestCollisionAngle = 0;
        
        int pointX = 0;
        int pointY = 0;
        
        for (int i = 0; i < 24; i++) {
            // The step is 2π/24, so each sample is 15° from the next.
            latestCollisionAngle = 2 * Math.PI * i / 24;

            // The offsets trace a rough circle in an 11×11 box with its centre at (5,5). Index 0
            // is the point 5 to the right of centre, index 6 is 5 above it with y decreasing, and
            // index 18 is 5 below.
            if (i == 0) {
                pointX = 10;
                pointY = 5;
            }
            if (i == 1) {
                pointX = 10;
                pointY = 4;
            }
            if (i == 2) {
                pointX = 9;
                pointY = 3;
            }
            if (i == 3) {
                pointX = 8;
                pointY = 2;
            }
            if (i == 4) {
                pointX = 7;
                pointY = 1;
            }
            if (i == 5) {
                pointX = 6;
                pointY = 0;
            }
            if (i == 6) {
                pointX = 5;
                pointY = 0;
            }
            if (i == 7) {
                pointX = 4;
                pointY = 0;
            }
            if (i == 8) {
                pointX = 3;
                pointY = 1;
            }
            if (i == 9) {
                pointX = 2;
                pointY = 2;
            }
            if (i == 10) {
                pointX = 1;
                pointY = 3;
            }
            if (i == 11) {
                pointX = 0;
                pointY = 4;
            }
            if (i == 12) {
                pointX = 0;
                pointY = 5;
            }
            if (i == 13) {
                pointX = 0;
                pointY = 6;
            }

            if (i == 14) {
                pointX = 1;
                pointY = 7;
            }
            if (i == 15) {
                pointX = 2;
                pointY = 8;
            }
            if (i == 16) {
                pointX = 3;
                pointY = 9;
            }

            if (i == 17) {
                pointX = 4;
                pointY = 10;
            }
            if (i == 18) {
                pointX = 5;
                pointY = 10;
            }
            if (i == 19) {
                pointX = 6;
                pointY = 10;
            }

            if (i == 20) {
                pointX = 7;
                pointY = 9;
            }
            if (i == 21) {
                pointX = 8;
                pointY = 8;
            }
            if (i == 22) {
                pointX = 9;
                pointY = 7;
            }
            if (i == 23) {
                pointX = 10;
                pointY = 6;
            }

            // Moves the sample from box coordinates to centre-relative ones, then onto the ball's
            // truncated position.
            pointX -= 5;
            pointY -= 5;
            
            pointX += (int) PositionX;
            pointY += (int) PositionY;
            
            if (r.contains(pointX, pointY)) {
                // Each direction covers three neighbouring samples (45°). Right spans indices 23,
                // 0 and 1 because it crosses the wrap from 23 back to 0.
                if (i == 23 || i == 0 || i == 1) {
                    return EBallCollisionResult.Right;
                }
                if (i == 2 || i == 3 || i == 4) {
                    return EBallCollisionResult.TopRight;
                }
                if (i == 5 || i == 6 || i == 7) {
                    return EBallCollisionResult.Top;
                }
                if (i == 8 || i == 9 || i == 10) {
                    return EBallCollisionResult.TopLeft;
                }
                if (i == 11 || i == 12 || i == 13) {
                    return EBallCollisionResult.Left;
                }
                if (i == 14 || i == 15 || i == 16) {
                    return EBallCollisionResult.BottomLeft;
                }
                if (i == 17 || i == 18 || i == 19) {
                    return EBallCollisionResult.Bottom;
                }
                if (i == 20 || i == 21 || i == 22) {
                    return EBallCollisionResult.BottomRight;
                }
            }
        }
        return EBallCollisionResult.None;
    }
    
    /**
     * Produces two new balls; this ball is not among them. They start at its position and get
     * default state, so they are not stuck and their hit count is zero.
     */
    public ArrayList<CBall> GetMultiball() {
        
        Vector2 thisBallVector = new Vector2(SpeedVectorX, SpeedVectorY);
        Vector2 unitVector = new Vector2(1, 0);
        
        thisBallVector.nor();
        unitVector.nor();
        
        // acos yields only 0..π, so the angle is negated when y is positive. With sin negated
        // again below, velocity (0, 1) gives -π/2 and is rebuilt as (0, 1).
        double angleRadians = Math.acos(thisBallVector.dot(unitVector));
        
        if(thisBallVector.y > 0) {
            angleRadians *= -1;
        }
        
        CBall ball1 = new CBall();
        ball1.PositionX = this.PositionX;
        ball1.PositionY = this.PositionY;
        // The two copies turn by +π/24 and -π/24 (7.5° each way), 15° apart. They use the current
        // global ball speed, not this ball's own speed.
        ball1.SpeedVectorX = Gameplay.BallsCurrentSpeed * (float) Math.cos(angleRadians + (Math.PI / 24));
        ball1.SpeedVectorY = Gameplay.BallsCurrentSpeed * -(float) Math.sin(angleRadians + (Math.PI / 24));
        
        CBall ball2 = new CBall();
        ball2.PositionX = this.PositionX;
        ball2.PositionY = this.PositionY;
        ball2.SpeedVectorX = Gameplay.BallsCurrentSpeed * (float) Math.cos(angleRadians - (Math.PI / 24));
        ball2.SpeedVectorY = Gameplay.BallsCurrentSpeed * -(float) Math.sin(angleRadians - (Math.PI / 24));
        
        ArrayList<CBall> returnArrayList = new ArrayList<CBall>();
        returnArrayList.add(ball1);
        returnArrayList.add(ball2);
        
        return returnArrayList;
    }
    
}
