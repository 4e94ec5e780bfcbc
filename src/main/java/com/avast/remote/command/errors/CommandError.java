/*
 * Defines the fixed set of numbered error codes for remote commands as a protobuf lite enum, where
 * each constant carries a wire number. getNumber turns a constant into its number, and forNumber
 * turns a number back into a constant through an explicit switch, returning null for any number it
 * does not list. A single ErrorCodeMap instance, held in a static field, wraps forNumber so the
 * codes can also be looked up through protobuf's EnumLiteMap interface. The constant list and the
 * switch must be kept in step by hand, since neither is derived from the other.
 */
package com.avast.remote.command.errors;

import com.google.protobuf.Internal;

/**
 * Implementing Internal.EnumLite lets protobuf lite code ask any constant for its wire number
 * through getNumber.
 */
public enum CommandError
  implements Internal.EnumLite
{
  /**
   * Constants are declared in number order starting at zero, so each constant's ordinal matches
   * its wire number, and NONE takes number zero.
   */
  NONE(0, 0),
  PARSER_PARSING_ERROR(1, 1),
  HANDLER_PROCESSING_ERROR(2, 2),
  HANDLER_INVALID_INTERFACE(3, 3),
  SMS_PROCESSING_GENERAL_ERROR(4, 4),
  INVALID_COMMAND(5, 5),
  ENABLE_PUBKEY_DOWNLOAD_FAILED(6, 6),
  ENABLE_INVALID_CRYPT_KEY(7, 7),
  FORWARD_CALL_FORWARDING_NOT_POSSIBLE(8, 8),
  FORWARD_INVALID_FORWARD_TYPE(9, 9),
  FORWARD_GIVE_VALID_NUMBER(10, 10),
  GET_GIVE_LIMIT(11, 11),
  GET_GIVE_VALID_NUMBER(12, 12),
  GET_GIVE_GET_MAINTYPE(13, 13),
  GET_GIVE_GET_TYPE(14, 14),
  SET_GIVE_OWNER(15, 15),
  SET_GIVE_PASSWORD(16, 16),
  SET_GIVE_NOT1(17, 17),
  SET_GIVE_NOT2(18, 18),
  SET_GIVE_TEXT(19, 19),
  SET_GIVE_AUTOLOCK(20, 20),
  SET_GIVE_SMSMODE(21, 21),
  SET_GIVE_ENABLE(22, 22),
  SET_GIVE_SIREN(23, 23),
  SET_GIVE_APPLOCK(24, 24),
  SET_GIVE_AUTOGPS(25, 25),
  SET_GIVE_BATTERY(26, 26),
  SET_ALREADY_ENABLED(27, 27),
  SET_NOT_ALL_SETTINGS_SET_FOR_ENABLE(28, 28),
  SET_GIVE_SET_TYPE(29, 29),
  SET_TRIAL_OVER(30, 30),
  SIREN_GIVE_VALID_SIREN_MODE(31, 31),
  UPDATE_INVALID_INTERVAL(32, 32),
  UPDATE_ALREADY_RUNNING(33, 33),
  CALL_GIVE_VALID_NUMBER(34, 34),
  ACTIVITY_ACTIVITY_NOT_FOUND(35, 35),
  C2DM_COMM_ERROR(36, 36),
  C2DM_NO_GOOGLE_ACCOUNT(37, 37),
  C2DM_USER_CREDENTIALS_WRONG(38, 38),
  C2DM_TOO_MANY_REGISTRATIONS(39, 39),
  C2DM_SENDER_ACCOUNT_NOT_RECOGNIZED(40, 40),
  C2DM_REGISTRATION_ERROR(41, 41),
  C2DM_OTHER_ERROR(42, 42),
  C2DM_REMOVED(43, 43),
  SET_GIVE_ADB(44, 44),
  REBOOT_NOT_ROOTED(45, 45),
  ENABLE_MINVERSION_FAILED(46, 46),
  SEND_SMS_GIVE_PHONE_NUMBER(47, 47),
  SEND_SMS_GIVE_TEXT(48, 48),
  SEND_SMS_SENDING_ERROR(49, 49),
  SET_AUTOGPS_INVALID_ANDROID_VERSION(50, 50),
  SET_AUTOGPS_NOT_NEEDED_ON_ROOTED(51, 51),
  PICTURE_NO_CAMERA(52, 52),
  PICTURE_NO_CAMERA_API_FOR_FRONT(53, 53),
  PICTURE_CAMERA_ERROR(54, 54),
  SMS_SEND_ERROR(55, 55),
  TRANSMISSION_ERROR_NO_INTERNET(56, 56),
  REBOOT_NEEDS_ANDROID_22(57, 57),
  RECORD_GIVE_RECORD_DURATION(58, 58),
  RECORD_RECORDER_ERROR(59, 59),
  COMMAND_DUPLICATE_COMMAND(60, 60),
  WIPE_ALREADY_ACTIVE(61, 61),
  SET_GIVE_WIPEMODE(62, 62),
  MESSAGE_GIVE_VALID_MESSAGE(63, 63),
  SEND_SMS_NO_SIM_CARD_PRESENT(64, 64),
  CALL_NO_SIM_CARD_PRESENT(65, 65),
  CALL_NO_GSM_PHONE(66, 66),
  RESTORE_ERROR(67, 67),
  SET_GIVE_CDMAMODE(68, 68),
  SET_SETTING_ONLY_CDMA(69, 69),
  STORAGE_LIMIT_REACHED(70, 70),
  GOOGLE_DRIVE_AUTHENTICATION_FAILED(71, 71),
  SIREN_CANNOT_CREATE_PLAYER(72, 72),
  FORCE_BACKUP_PACKAGE_NOT_FOUND(73, 73),
  FORCE_BACKUP_GENERIC_ERROR(74, 74),
  SET_NO_ACCOUNT_GIVEN(75, 75),
  AMS_TOO_OLD(76, 76),
  AT_TOO_OLD(77, 77),
  BACKUP_TOO_OLD(78, 78),
  SET_GIVE_SMS_SENDING_ALLOWED(79, 79),
  SET_GIVE_HIDEGPSMODE(80, 80),
  DATA_NOT_ROOTED(81, 81),
  DATA_GIVE_VALID_DATA_MODE(82, 82),
  SET_VALIDATE_GDRIVE_ON_CLIENT(83, 83),
  GEOFENCE_INVALID_RADIUS(84, 84),
  GEOFENCE_CANNOT_BE_SETUP(85, 85),
  SET_GIVE_PASSWORD_CHECK_TAKE_PICTURE(86, 86),
  SET_GIVE_PASSWORD_CHECK_SMS(87, 87),
  SET_GIVE_PASSWORD_CHECK_THEFT_EVENT(88, 88),
  SET_PASSWORD_CHECK_TAKE_PICTURE_NO_ACCOUNT(89, 89),
  /**
   * PREMIUM_REQUIRED holds the highest number, 90; a constant added after it needs a matching case
   * in forNumber, or a lookup of its number will yield null.
   */
  PREMIUM_REQUIRED(90, 90);
 
  /**
   * Built during class initialization after all the constants exist; the ErrorCodeMap it holds
   * keeps no state of its own and only forwards to forNumber.
   */
  private static Internal.EnumLiteMap<CommandError> valueMap = new ErrorCodeMap();
  
  /**
   * Wire number reported for this constant, taken from the second constructor argument and fixed
   * for the constant's lifetime.
   */
  private final int value;
  
  /**
   * Every declaration passes the same number twice, for example SET_GIVE_OWNER(15, 15), and only
   * pValue is stored, so getNumber reports 15.
   */
  private CommandError(int index, int pValue)
  {
    this.value = pValue;
  }
  
  /**
   * Returns the stored wire number directly, so INVALID_COMMAND yields 5; the method is final, so
   * no constant can override it.
   */
  public final int getNumber()
  {
    return this.value;
  }
  
  /**
   * Reverse of getNumber: it maps a wire number to its constant with one case for each number from
   * 0 through 90, so forNumber(x.getNumber()) gives back x for every constant.
   */
  public static CommandError forNumber(int value)
  {
    // Stays null unless a case matches, which is how an unknown number is reported instead of by
    // throwing an exception.
    CommandError result = null;
    // Each case assigns and then breaks, so at most one constant is chosen; there is no default
    // branch.
    switch (value)
    {
    // Case labels follow the same order as the declarations above, which makes a missing or
    // misnumbered case easy to spot.
    case 0: 
      result = NONE; break;
    case 1: 
      result = PARSER_PARSING_ERROR; break;
    case 2: 
      result = HANDLER_PROCESSING_ERROR; break;
    case 3: 
      result = HANDLER_INVALID_INTERFACE; break;
    case 4: 
      result = SMS_PROCESSING_GENERAL_ERROR; break;
    case 5: 
      result = INVALID_COMMAND; break;
    case 6: 
      result = ENABLE_PUBKEY_DOWNLOAD_FAILED; break;
    case 7: 
      result = ENABLE_INVALID_CRYPT_KEY; break;
    case 8: 
      result = FORWARD_CALL_FORWARDING_NOT_POSSIBLE; break;
    case 9: 
      result = FORWARD_INVALID_FORWARD_TYPE; break;
    case 10: 
      result = FORWARD_GIVE_VALID_NUMBER; break;
    case 11: 
      result = GET_GIVE_LIMIT; break;
    case 12: 
      result = GET_GIVE_VALID_NUMBER; break;
    case 13: 
      result = GET_GIVE_GET_MAINTYPE; break;
    case 14: 
      result = GET_GIVE_GET_TYPE; break;
    case 15: 
      result = SET_GIVE_OWNER; break;
    case 16: 
      result = SET_GIVE_PASSWORD; break;
    case 17: 
      result = SET_GIVE_NOT1; break;
    case 18: 
      result = SET_GIVE_NOT2; break;
    case 19: 
      result = SET_GIVE_TEXT; break;
    // Case 20 maps to SET_GIVE_AUTOLOCK, declared as (20, 20), so a round trip through getNumber
    // and forNumber returns the same constant.
    case 20: 
      result = SET_GIVE_AUTOLOCK; break;
    case 21: 
      result = SET_GIVE_SMSMODE; break;
    case 22: 
      result = SET_GIVE_ENABLE; break;
    case 23: 
      result = SET_GIVE_SIREN; break;
    case 24: 
      result = SET_GIVE_APPLOCK; break;
    case 25: 
      result = SET_GIVE_AUTOGPS; break;
    case 26: 
      result = SET_GIVE_BATTERY; break;
    case 27: 
      result = SET_ALREADY_ENABLED; break;
    case 28: 
      result = SET_NOT_ALL_SETTINGS_SET_FOR_ENABLE; break;
    case 29: 
      result = SET_GIVE_SET_TYPE; break;
    case 30: 
      result = SET_TRIAL_OVER; break;
    case 31: 
      result = SIREN_GIVE_VALID_SIREN_MODE; break;
    case 32: 
      result = UPDATE_INVALID_INTERVAL; break;
    case 33: 
      result = UPDATE_ALREADY_RUNNING; break;
    case 34: 
      result = CALL_GIVE_VALID_NUMBER; break;
    case 35: 
      result = ACTIVITY_ACTIVITY_NOT_FOUND; break;
    case 36: 
      result = C2DM_COMM_ERROR; break;
    case 37: 
      result = C2DM_NO_GOOGLE_ACCOUNT; break;
    case 38: 
      result = C2DM_USER_CREDENTIALS_WRONG; break;
    case 39: 
      result = C2DM_TOO_MANY_REGISTRATIONS; break;
    case 40: 
      result = C2DM_SENDER_ACCOUNT_NOT_RECOGNIZED; break;
    case 41: 
      result = C2DM_REGISTRATION_ERROR; break;
    case 42: 
      result = C2DM_OTHER_ERROR; break;
    case 43: 
      result = C2DM_REMOVED; break;
    case 44: 
      result = SET_GIVE_ADB; break;
    case 45: 
      result = REBOOT_NOT_ROOTED; break;
    case 46: 
      result = ENABLE_MINVERSION_FAILED; break;
    case 47: 
      result = SEND_SMS_GIVE_PHONE_NUMBER; break;
    case 48: 
      result = SEND_SMS_GIVE_TEXT; break;
    case 49: 
      result = SEND_SMS_SENDING_ERROR; break;
    case 50: 
      result = SET_AUTOGPS_INVALID_ANDROID_VERSION; break;
    case 51: 
      result = SET_AUTOGPS_NOT_NEEDED_ON_ROOTED; break;
    case 52: 
      result = PICTURE_NO_CAMERA; break;
    case 53: 
      result = PICTURE_NO_CAMERA_API_FOR_FRONT; break;
    case 54: 
      result = PICTURE_CAMERA_ERROR; break;
    case 55: 
      result = SMS_SEND_ERROR; break;
    case 56: 
      result = TRANSMISSION_ERROR_NO_INTERNET; break;
    case 57: 
      result = REBOOT_NEEDS_ANDROID_22; break;
    case 58: 
      result = RECORD_GIVE_RECORD_DURATION; break;
    case 59: 
      result = RECORD_RECORDER_ERROR; break;
    case 60: 
      result = COMMAND_DUPLICATE_COMMAND; break;
    case 61: 
      result = WIPE_ALREADY_ACTIVE; break;
    case 62: 
      result = SET_GIVE_WIPEMODE; break;
    case 63: 
      result = MESSAGE_GIVE_VALID_MESSAGE; break;
    case 64: 
      result = SEND_SMS_NO_SIM_CARD_PRESENT; break;
    case 65: 
      result = CALL_NO_SIM_CARD_PRESENT; break;
    case 66: 
      result = CALL_NO_GSM_PHONE; break;
    case 67: 
      result = RESTORE_ERROR; break;
    case 68: 
      result = SET_GIVE_CDMAMODE; break;
    case 69: 
      result = SET_SETTING_ONLY_CDMA; break;
    case 70: 
      result = STORAGE_LIMIT_REACHED; break;
    case 71: 
      result = GOOGLE_DRIVE_AUTHENTICATION_FAILED; break;
    case 72: 
      result = SIREN_CANNOT_CREATE_PLAYER; break;
    case 73: 
      result = FORCE_BACKUP_PACKAGE_NOT_FOUND; break;
    case 74: 
      result = FORCE_BACKUP_GENERIC_ERROR; break;
    case 75: 
      result = SET_NO_ACCOUNT_GIVEN; break;
    case 76: 
      result = AMS_TOO_OLD; break;
    case 77: 
      result = AT_TOO_OLD; break;
    case 78: 
      result = BACKUP_TOO_OLD; break;
    case 79: 
      result = SET_GIVE_SMS_SENDING_ALLOWED; break;
    case 80: 
      result = SET_GIVE_HIDEGPSMODE; break;
    case 81: 
      result = DATA_NOT_ROOTED; break;
    case 82: 
      result = DATA_GIVE_VALID_DATA_MODE; break;
    case 83: 
      result = SET_VALIDATE_GDRIVE_ON_CLIENT; break;
    case 84: 
      result = GEOFENCE_INVALID_RADIUS; break;
    case 85: 
      result = GEOFENCE_CANNOT_BE_SETUP; break;
    case 86: 
      result = SET_GIVE_PASSWORD_CHECK_TAKE_PICTURE; break;
    case 87: 
      result = SET_GIVE_PASSWORD_CHECK_SMS; break;
    case 88: 
      result = SET_GIVE_PASSWORD_CHECK_THEFT_EVENT; break;
    case 89: 
      result = SET_PASSWORD_CHECK_TAKE_PICTURE_NO_ACCOUNT; break;
    // The last case needs no break because the switch ends right after it; a case added below it
    // must still add a break here.
    case 90: 
      result = PREMIUM_REQUIRED;
    }
    // Null for any number outside 0 to 90, such as -1 or 91, so callers must check the result
    // before using it.
    return result;
  }
}
