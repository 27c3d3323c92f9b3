/*
 * Serializable wrapper for a query string; its equality and hash depend only on that string, not
 * on the symbol.
 */
package com.elverel.app.spyglass.tokenization;

import java.io.Serializable;

public class QueryToken implements Serializable {
    public String text;

    // The symbol is accepted but not stored
    public QueryToken(String text, char symbol) {
        this.text = text;
    }

    public QueryToken(String text) {
        this.text = text;
    }

    public String getTokenString() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QueryToken)) {
            return false;
        }
        QueryToken other = (QueryToken) o;
        // A token with null text never equals any token, not even itself.
        return (this.text != null) && (other != null) && (this.text.equals(other.text));
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, which keeps the two consistent.
        return text.hashCode();
    }
}
