/*
 * Builds, once at class initialization, three int tables indexed by enum ordinal that turn
 * RedirectError, VoucherError and LicenseStatus constants into small case numbers starting at 1.
 * Each table is sized to its enum's values(), so every ordinal is a valid index, and constants not
 * listed keep the default 0.
 */
package com.avast.android.generic.app.subscription;

// Ordinal lookup tables for switch statements over these enums
class EnumSwitchMaps
{

    /**
     * Maps GV_NO_IDENTITIES to 1 and GV_GENERIC to 2; for example, indexing with
     * RedirectError.GV_GENERIC.ordinal() yields 2.
     */
    static final int arrGvError[];
    /**
     * Maps the nine listed voucher errors to 1 through 9 in the order they are assigned below.
     */
    static final int arrVoucherError[];
    /**
     * Only VALID is mapped (to 1); every other LicenseStatus reads as 0.
     */
    static final int arrLicenseStatus[];

    static 
    {
        arrGvError = new int[com.avast.server.api.messages.RedirectError.values().length];
        // Each assignment is guarded on its own: if the enum loaded at run time lacks a constant,
        // the NoSuchFieldError is swallowed, that slot stays 0, and the remaining entries and
        // class initialization still complete.
        try
        {
            arrGvError[com.avast.server.api.messages.RedirectError.GV_NO_IDENTITIES.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            arrGvError[com.avast.server.api.messages.RedirectError.GV_GENERIC.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        arrVoucherError = new int[com.avast.server.api.messages.VoucherError.values().length];
        try
        {
            arrVoucherError[com.avast.server.api.messages.VoucherError.VOUCHER_CODE_ALREADY_CONSUMED.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            arrVoucherError[com.avast.server.api.messages.VoucherError.VOUCHER_CODE_NOT_VALID_ANYMORE.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            arrVoucherError[com.avast.server.api.messages.VoucherError.VOUCHER_CODE_NOT_YET_VALID.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            arrVoucherError[com.avast.server.api.messages.VoucherError.VOUCHER_CODE_UNKNOWN.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            arrVoucherError[com.avast.server.api.messages.VoucherError.VOUCHER_CODE_LOCKED.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            arrVoucherError[com.avast.server.api.messages.VoucherError.VOUCHER_CODE_LICENSE_NOT_PUBLISHED.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            arrVoucherError[com.avast.server.api.messages.VoucherError.VOUCHER_CODE_INVALID_OPERATOR.ordinal()] = 7;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            arrVoucherError[com.avast.server.api.messages.VoucherError.VOUCHER_CODE_INVALID_COUNTRY.ordinal()] = 8;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            arrVoucherError[com.avast.server.api.messages.VoucherError.GENERIC_ERROR.ordinal()] = 9;
        }
        catch (NoSuchFieldError e)
        {
        }
        arrLicenseStatus = new int[com.avast.android.generic.licensing.LicenseStatus.values().length];
        try
        {
            arrLicenseStatus[com.avast.android.generic.licensing.LicenseStatus.VALID.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
