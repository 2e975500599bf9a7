/*
 * Gives an ad processor one place to store an AdDataList: subclasses report the ADRequestType they
 * handle and consume ADNetData in processData, then store the outcome through setResult for
 * readers of getResult.
 */
package ads.callback;

import com.alvevel.business.adsdk.ADRequestType;
import com.alvevel.business.adsdk.data.net.ADNetData;

import app.adtrack.AdDataList;
import adprocessor.AdProcessor;

public abstract class AdDataHandler implements AdProcessor {

    private AdDataList result ;

    public final AdDataList getResult ( ) {
        return result;
    }

    public final void setResult ( AdDataList result ) {
        this.result = result;
    }

    @Override
    public abstract ADRequestType supportType ( );

    @Override
    public abstract void processData (ADNetData adNetData ) ;

}
