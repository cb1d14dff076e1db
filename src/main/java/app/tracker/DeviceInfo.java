/*
 * Holds a device id and its expiry time, plus an integer kind that selects how toString renders
 * it.
 */
package app.tracker;

import java.util.Locale;

public final class DeviceInfo {
	public final int kind;
    public String deviceId;
    public long expiredTime = 0;

    public DeviceInfo(String deviceId, long expiredTime) {
    	this.kind = 2;
        this.deviceId = deviceId;
        this.expiredTime = expiredTime;
    }

    public DeviceInfo(int kind) {
    	this.kind = kind;
    }

	@Override
	public String toString() {
		// Only kind 1 prints the id and expiry; any other kind falls back to Object's default
		// text.
		switch (kind) {
		case 1:
			return String.format(Locale.getDefault(), "did: %s, expire: %d", this.deviceId, this.expiredTime);
		default:
			return super.toString();
		}
	}
}
