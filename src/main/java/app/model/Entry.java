/*
 * Plain holder pairing a long timestamp with a text label, exposed through public fields and
 * getters.
 */
package app.model;

public class Entry {

    public long timestamp;

    public String label;

    public long getTimestamp() {
        return timestamp;
    }

    public String getLabel() {
        return label;
    }

}
