package com.weldalor.utils;

import com.velraria.utils.AppContextHolder;

/** The application context, under the name the com.weldalor helpers use. */
public class AppContext extends AppContextHolder {
}
