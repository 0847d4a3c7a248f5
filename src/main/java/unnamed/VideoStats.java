package unnamed;

/**
 * Figures shown on one video tile: size, frame rate and the network quality both ways. The local
 * and remote kinds add their own figures and write the tile text in toString.
 */
public abstract class VideoStats {

    /**
     * Width, height and frame rate read 0 until the first report sets them.
     */
    protected int width;
    protected int height;
    protected int frameRate;
    /**
     * The qualities start empty rather than null, so toString can print them before any quality
     * report arrives.
     */
    protected String txQuality = "";
    protected String rxQuality = "";

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setTxQuality(String txQuality) {
        this.txQuality = txQuality;
    }

    public void setRxQuality(String rxQuality) {
        this.rxQuality = rxQuality;
    }

    @Override
    public abstract String toString();
}
