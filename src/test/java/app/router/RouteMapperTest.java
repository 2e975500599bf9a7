package app.router;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RouteMapperTest {

    @Test
    public void oldRoutesMapToTheirPagesAndTheQueryIsDropped() {
        RouteMapper mapper = RouteMapper.INSTANCE;
        assertEquals("/webview/service/open/web/page", mapper.getRoute("/web?url=https%3A%2F%2Fexample.org"));
        assertEquals("/app_common/service/profile", mapper.getRoute("/talk/service/profile"));
        assertEquals("/home/main", mapper.getRoute("/home/main?tab=2"));
        assertEquals("/classroom/service/open/offline/package", mapper.getRoute("palfishoffline://lesson?id=1"));
    }
}
