// Part of the WebRTC stand-in (no camera is opened): the two cameras the enumerators list, one
// back ("0") and one front ("1"), and the capturer they hand out, which only tracks which camera
// it is on and whether it is capturing.
package org.webrtc;

class CameraDevices implements CameraEnumerator {
    private static final String[] NAMES = {"0", "1"};

    @Override
    public String[] getDeviceNames() {
        return NAMES.clone();
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return "1".equals(deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        for (String name : NAMES) {
            if (name.equals(deviceName)) {
                return new Capturer(deviceName, eventsHandler);
            }
        }
        return null;
    }

    private final class Capturer implements CameraVideoCapturer {
        private final CameraEventsHandler eventsHandler;
        private String deviceName;
        private boolean capturing;

        Capturer(String deviceName, CameraEventsHandler eventsHandler) {
            this.deviceName = deviceName;
            this.eventsHandler = eventsHandler;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            capturing = true;
            if (eventsHandler != null) {
                eventsHandler.onCameraOpening(deviceName);
            }
        }

        @Override
        public void stopCapture() {
            if (capturing && eventsHandler != null) {
                eventsHandler.onCameraClosed();
            }
            capturing = false;
        }

        @Override
        public void dispose() {
            stopCapture();
        }

        @Override
        public void switchCamera(CameraSwitchHandler switchEventsHandler) {
            // The switch always succeeds at once, so onCameraSwitchError is never called, unlike
            // WebRTC, which reports failed switches through it.
            deviceName = isFrontFacing(deviceName) ? "0" : "1";
            if (switchEventsHandler != null) {
                switchEventsHandler.onCameraSwitchDone(isFrontFacing(deviceName));
            }
        }
    }
}
