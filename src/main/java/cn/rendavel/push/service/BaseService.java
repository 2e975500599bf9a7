package cn.rendavel.push.service;

import android.app.Service;

/** The service type the push service builds on. */
public abstract class BaseService extends Service {
}
