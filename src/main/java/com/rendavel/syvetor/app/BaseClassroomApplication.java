/*
 * Base Application for the classroom app. Subclasses supply the route, region, resource ids and
 * app type through the abstract getters, and this class wires them into a BaseController and
 * app-wide state. The constructor builds the controller by calling the overridden getBaseRoute and
 * getRegion, so those overrides run before the subclass's own fields are initialised and must not
 * depend on them. onCreate sets the static context holders, turns debug off, configures the
 * environment switcher, records the source and product ids, forwards onCreate to the controller
 * and finally registers the feature modules and starts ModuleManager. The memory callbacks are
 * forwarded to the controller, and doInit loads function notices.
 */
package com.rendavel.syvetor.app;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.jalroria.classroom.component.ClassRoomRoutes;
import com.rendavel.app.common.BaseApplication;
import com.rendavel.app.common.component.MediaRouteModule;
import com.rendavel.app.common.component.UserInfoRouteModule;
import com.rendavel.app.common.component.ProfileRouteModule;
import com.rendavel.app.common.init.KoomInitializer;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.base.BaseRoute;
import com.obvalia.baselogic.base.RouteProvider;
import com.obvalia.baselogic.base.InitCallback;
import com.obvalia.baselogic.utils.FunctionNotify;
import com.obvalia.baselogic.utils.EnvSwitcher;
import com.obvalia.preview.route.PreviewRouteInitializer;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.DebugLog;
import com.obvalia.web.component.WebRouteRegistrar;

public abstract class BaseClassroomApplication extends BaseApplication
        implements RouteProvider,InitCallback {

    /**
     * Created in the constructor but replaceable through setMBaseApp, including with null, so each
     * forwarding callback checks it first.
     */
    private BaseController mBaseApp;
    @Override
    public abstract BaseRoute getBaseRoute() ;

    @Override
    public abstract String getRegion() ;

    @Override
    public abstract int guidePageLogoResId() ;

    @Override
    public abstract int splashCenterImageResId() ;

    @Override
    public abstract int splashBackResourceId() ;

    @Override
    public abstract int splashBottomResId() ;

    @Override
    public abstract int appShareLogoResId() ;

    @Override
    public abstract int appShareLogoRoundResId() ;

    @Override
    public abstract int appShareLogoRectResId() ;

    @Override
    public abstract int shareCheckInLogo() ;

    @Override
    public abstract int appNotifyIconResId() ;

    @Override
    public abstract int appIconResId() ;

    @Override
    public abstract int appRectIconResId() ;

    @Override
    public abstract int getAppType() ;

    /**
     * Sub-source passed together with getAppType to setSrc in onCreate; subclasses may override
     * it.
     */
    @Override
    public int getSubSrc(){
        return 50;
    }


    /**
     * When this returns true, onCreate also sets the product id; overriding it to return false
     * skips that step.
     */
    @Override
    public boolean needProductId(){
        return true;
    }

    public BaseClassroomApplication(){
        // Set before the controller is built; NetworkConfigurator later sends this value in its
        // h-src header.
        com.weldalor.utils.helper.AppTypeHelper.sAppType = 54;
        // Passes this application in three of the four argument positions; getBaseRoute is a
        // subclass override called during construction.
        mBaseApp = new BaseController(this,this,getBaseRoute(),this);
        mBaseApp.setRegion(getRegion());
        // Reads the controller through the inherited getBaseApp rather than the field, and sets
        // the pay source only when that call returns non-null.
        BaseController baseApp = getBaseApp();
        if(baseApp != null){
            baseApp.setPaySrcCreator(() -> 50);
        }
    }

    protected final BaseController getMBaseApp() {
        return mBaseApp;
    }

    protected final void setMBaseApp(BaseController mBaseApp) {
        this.mBaseApp = mBaseApp;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs once the base context is attached and before onCreate, so classes
        // in secondary dex files can be loaded by the time onCreate runs.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The context holders are set before any module is registered or started, so that code
        // running later can read them.
        AppContextHolder.setContext(BaseController.instance());
        com.obvalia.utils.datastore.AppContextHolder.Companion.setApplication(this);
        DebugLog.setIsDebug(false);
        EnvSwitcher.setDebug(false);
        // configure runs after setDebug(false), so it always sees debug turned off.
        EnvSwitcher.configure(this);
        // The source is the subclass's app type plus getSubSrc, which is 50 unless overridden.
        com.velraria.utils.AppStatus.getAppHelper().setSrc(getAppType(), getSubSrc());
        if(needProductId()){
            com.velraria.utils.AppStatus.getAppHelper().setAppProductID(54);
        }
        if(mBaseApp != null){
            mBaseApp.onCreate();
        }
        // Module registration comes last, after the controller has handled onCreate.
        initJuniorModule();
    }

    private void initJuniorModule() {
        // Each addModule call pairs a key string with a route or initializer object. start is
        // called once, after every registration in this method.
        app.modules.ModuleManager.instance().addModule("PreviewModule",new com.obvalia.baselogic.preview.CoursewarePreviewLoader());
        app.modules.ModuleManager.instance().addModule("JuniorAppointmentModule",new cn.obvalia.junior.appointment.route.AppointmentRoutes());
        app.modules.ModuleManager.instance().addModule("MediaModule", new  MediaRouteModule());
        app.modules.ModuleManager.instance().addModule("UserModule", new ProfileRouteModule());
        app.modules.ModuleManager.instance().addModule("CourseModule", new app.course.CourseRouteModule());
        app.modules.ModuleManager.instance().addModule("MediaModule", new MediaRouteModule());
        app.modules.ModuleManager.instance().addModule("KoomInitializer", new  KoomInitializer());
        app.modules.ModuleManager.instance().addModule("UserInfoModule", new  UserInfoRouteModule());
        app.modules.ModuleManager.instance().addModule("com.obvalia.preview.route.PreviewModule",new PreviewRouteInitializer());
        app.modules.ModuleManager.instance().addModule("OrderModule", new  cn.obvalia.junior.afterclass.route.CourseRecordRouteLoader());
        app.modules.ModuleManager.instance().addModule("WebRouteInitializer", new  WebRouteRegistrar());
        app.modules.ModuleManager.instance().addModule("ClassroomModule", new cn.obvalia.junior.afterclass.route.MaterialRouteLoader());
        app.modules.ModuleManager.instance().addModule(" com.jalroria.classroom.component.ClassroomModule", new ClassRoomRoutes());
        app.modules.ModuleManager.instance().addModule("AfterClassModule", new cn.obvalia.junior.afterclass.route.AfterClassRouteRegistrar());
        app.modules.ModuleManager.instance().addModule("ClassroomModule", new cn.obvalia.junior.afterclass.route.MaterialRouteLoader());
        app.modules.ModuleManager.instance().addModule("ClassroomModule", new cn.obvalia.junior.afterclass.route.MaterialRouteLoader());
        app.modules.ModuleManager.instance().start();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if(mBaseApp != null) {
            mBaseApp.onLowMemory(this);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The trim level is forwarded unchanged, along with this application.
        if(mBaseApp != null) {
            mBaseApp.onTrimMemory(this, level);
        }
    }

    @Override
    public void doInit() {
        // InitCallback hook that loads function notifications through the FunctionNotify
        // singleton.
        FunctionNotify.instance().loadFunctionNotify();
    }
}
