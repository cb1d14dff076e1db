package image.encode;

import channel.SuccessCallback;

/** A file compression request (see ImageSaveTask). */
public class WorkRequest extends EncodeTask {
    public WorkRequest(Object arguments, SuccessCallback result) {
        super(arguments, result);
    }
}
