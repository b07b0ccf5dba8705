/*
 * Serializable holder of a long matchId, a matchName and a result string, with plain getters and
 * setters.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class MatchResult implements Serializable {
    private long matchId;
    private String matchName;
    /**
     * The result is kept as free text rather than a number or a code.
     */
    private String result;

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
