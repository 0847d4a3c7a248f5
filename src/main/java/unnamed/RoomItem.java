/*
 * A plain bean of ten strings with a getter and setter each. Every field is null until set, and no
 * setter checks or converts its value.
 */
package unnamed;

/**
 * One room row: a live room (room, images, info, type, user count) or a chat room (room name,
 * banner, blurred banner, count). Counts are kept as strings, as the adapters parse them back.
 */
public class RoomItem {

    /**
     * room and roomName are separate fields; setting one leaves the other null.
     */
    private String room;
    private String roomName;
    private String bannerImg;
    /**
     * Blurred banner reference kept beside bannerImg; both are strings, and neither is loaded or
     * checked here.
     */
    private String blurBanner;
    private String iconImg;
    private String portraitBanner;
    private String info;
    private String type;
    /**
     * userCount and count are distinct, and filling one leaves the other null. A reader must use
     * the field that its kind of row sets.
     */
    private String userCount;
    private String count;

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getBlurBanner() {
        return blurBanner;
    }

    public void setBlurBanner(String blurBanner) {
        this.blurBanner = blurBanner;
    }

    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public String getPortraitBanner() {
        return portraitBanner;
    }

    public void setPortraitBanner(String portraitBanner) {
        this.portraitBanner = portraitBanner;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserCount() {
        return userCount;
    }

    /**
     * Stored as given; a non-numeric string is accepted here without complaint.
     */
    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getCount() {
        return count;
    }

    /**
     * As with userCount, any string, null included, is kept unchecked.
     */
    public void setCount(String count) {
        this.count = count;
    }
}
