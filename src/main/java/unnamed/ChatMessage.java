/*
 * Holds one chat row's data, which is filled only through its Builder and cannot be changed after
 * build.
 */
package unnamed;

/**
 * One row of the chat list. The type picks the row layout: 0 a received message, 1 a date log
 * row, 2 a message sent by this user.
 */
public class ChatMessage {

    private int type;
    private String message;
    private String username;
    private String time;
    private String pictureUrl;

    /**
     * Private so that Builder is the only way to make an instance.
     */
    private ChatMessage() {
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getUsername() {
        return username;
    }

    public String getTime() {
        return time;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public static class Builder {
        /**
         * The type is fixed when the builder is made; every other field is optional and stays null
         * if its setter is never called.
         */
        private final int type;
        private String message;
        private String username;
        private String time;
        private String pictureUrl;

        public Builder(int type) {
            this.type = type;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        /**
         * Fills pictureUrl despite the shorter setter name.
         */
        public Builder setPicture(String pictureUrl) {
            this.pictureUrl = pictureUrl;
            return this;
        }

        /**
         * Copies the builder's current values into a new message, so a builder can be reused and
         * later setter calls leave messages already built unchanged.
         */
        public ChatMessage build() {
            ChatMessage message = new ChatMessage();
            message.type = type;
            message.message = this.message;
            message.username = username;
            message.time = time;
            message.pictureUrl = pictureUrl;
            return message;
        }
    }
}
