package image.encode;

import messaging.MethodResult;

/** A file compression request (see ImageSaveTask). */
public class WorkRequest extends EncodeTask {
    public WorkRequest(Object arguments, MethodResult result) {
        super(arguments, result);
    }
}
