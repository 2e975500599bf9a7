/*
 * Picks a dialing code without the plus sign. A given code wins; failing that, the code of the
 * single country matching the locale's country is used, and otherwise 86.
 */
package com.obvalia.baselogic.utils

import android.text.TextUtils
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.country.model.Country
import country.CountryManager
import java.util.Locale

object PhoneCodeHelper {
    private const val DEFAULT_PHONE_CODE = "86"
    private const val PHONE_CODE_MARK = "+"
    fun getDefaultPhoneCode(phoneCode: String?): String {
        return getDefaultPhoneCode(phoneCode, BaseController.instance().getResources().getConfiguration().locale)
    }

    fun getDefaultPhoneCode(phoneCode: String?, currentLocale: Locale?): String {
        // Empty input and the literal text "null" fall through to the locale lookup; for example
        // "+44" returns "44", since every plus sign is removed.
        if (!TextUtils.isEmpty(phoneCode) && "null" != phoneCode) {
            return phoneCode!!.replace(PHONE_CODE_MARK, "")
        }
        val countryList = CountryManager.getInstance().countryList!!
        val countryFilterList = ArrayList<Country>()
        for (country in countryList) {
            if (country.countryStringCode().equals(currentLocale?.getCountry())) {
                countryFilterList.add(country)
            }
        }
        val PHONE_CODE: String
        // Zero matches, as with a locale without a country part, and several matches both fall
        // back to the default.
        if (countryFilterList.size == 1) PHONE_CODE = countryFilterList[0].code() else PHONE_CODE =
            DEFAULT_PHONE_CODE
        return PHONE_CODE
    }
}
