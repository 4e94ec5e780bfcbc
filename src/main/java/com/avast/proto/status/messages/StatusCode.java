/*
 * Protobuf lite enum of fourteen status codes numbered 0 through 13, whose wire number is kept in
 * value and returned by getNumber. forNumber maps numbers back to constants and returns null for
 * any number outside 0 to 13, such as 14 or -1. StatusCodeMap wraps forNumber for protobuf's
 * EnumLiteMap lookup.
 */
package com.avast.proto.status.messages;

import com.google.protobuf.Internal;

public enum StatusCode implements Internal.EnumLite {
    /**
     * Each constant's wire number equals its ordinal.
     */
    C2DM_SUCCESS(0, 0),
    BATTERY_LOW(1, 1),
    UPDATE_PREPARATION(2, 2),
    BATTERY_LOW_PREPARATION(3, 3),
    BATTERY_LOW_BUSY(4, 4),
    BATTERY_LOW_ERROR(5, 5),
    GEOFENCE_BUSY(6, 6),
    GEOFENCE_ERROR(7, 7),
    GEOFENCE_PREPARATION(8, 8),
    PASSWORD_CHECK_BUSY(9, 9),
    PASSWORD_CHECK_ERROR(10, 10),
    PASSWORD_CHECK_PREPARATION(11, 11),
    PASSWORD_CHECK_CAMERA_ERROR(12, 12),
    PASSWORD_CHECK_PICTURE(13, 13);

    private static Internal.EnumLiteMap<StatusCode> internalValueMap;
    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static StatusCode forNumber(int value) {
        StatusCode code;
        switch (value) {
            case 0:
                code = C2DM_SUCCESS;
                break;
            case 1:
                code = BATTERY_LOW;
                break;
            case 2:
                code = UPDATE_PREPARATION;
                break;
            case 3:
                code = BATTERY_LOW_PREPARATION;
                break;
            case 4:
                code = BATTERY_LOW_BUSY;
                break;
            case 5:
                code = BATTERY_LOW_ERROR;
                break;
            case 6:
                code = GEOFENCE_BUSY;
                break;
            case 7:
                code = GEOFENCE_ERROR;
                break;
            case 8:
                code = GEOFENCE_PREPARATION;
                break;
            case 9:
                code = PASSWORD_CHECK_BUSY;
                break;
            case 10:
                code = PASSWORD_CHECK_ERROR;
                break;
            case 11:
                code = PASSWORD_CHECK_PREPARATION;
                break;
            case 12:
                code = PASSWORD_CHECK_CAMERA_ERROR;
                break;
            case 13:
                code = PASSWORD_CHECK_PICTURE;
                break;
            default:
                code = null;
        }

        return code;
    }

    /**
     * index is not stored; only value is kept, and the two are equal in every constant.
     */
    private StatusCode(int index, int value) {
        this.value = value;
    }

    static {
        internalValueMap = new StatusCodeMap();
    }
}
