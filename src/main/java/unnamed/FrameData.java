/*
 * Holds one frame's raw bytes together with its long timestamp.
 */
package unnamed;

public class FrameData {

    public long timestamp;
    public byte[] data;

    public FrameData(long timestamp, byte[] data) {
        this.timestamp = timestamp;
        this.data = data;
    }

}
