/*
 * Serializable score entry holding name, score and whether the game was finished; the no-argument
 * constructor leaves an empty name, 0 and false.
 */
package com.belbetor.coolbrickbreaker;

import java.io.Serializable;

public class CHighScore implements Serializable {

    /**
     * Fixed so that entries stored earlier still deserialize while the field layout stays the
     * same.
     */
    private static final long serialVersionUID = 1L;

    public CHighScore() {
    }

    public CHighScore(long _score, String _name, boolean _gameCompleted) {
        score = _score;
        name = _name;
        gameCompleted = _gameCompleted;
    }

    public String name = "";
    public long score = 0;
    public boolean gameCompleted = false;

}
