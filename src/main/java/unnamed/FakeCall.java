/*
 * Plain mutable holder for one fake-call contact's name, number, picture path and video path.
 * Fields are public and also reachable through the getters and setters, so either route changes
 * the same value.
 */
package unnamed;

/**
 * One saved fake-call contact: name, number, and the paths of its picture and video.
 */
public class FakeCall {
    public String name;
    public String number;
    public String image;
    public String video;

    /**
     * Arguments are stored as given, with no checks, so nulls pass straight through.
     */
    public FakeCall(String name, String number, String image, String video) {
        this.name = name;
        this.number = number;
        this.image = image;
        this.video = video;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
