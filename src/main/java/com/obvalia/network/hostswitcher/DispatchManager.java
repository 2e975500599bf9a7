/*
 * Keeps two ordered, process-wide failover lists, shared by static synchronized methods.
 * SCHEDULER_LIST holds scheduler domains, and its head becomes the HttpEngine base URL; END_POINTS
 * holds routes, and its head is the current endpoint. initSecureScheduler must run first: it
 * stores the context, builds the dispatch fallbacks, restores saved lists or the default
 * sub-servers, and starts updateDomain. updateDomain posts to the dispatch path of the next host
 * not yet asked, and its callback parses the reply, persists the new lists, and tries the next
 * host on failure. Failure reports move a node to the tail, shift moves one to the head, and a
 * refresh starts when no node in a list is working.
 */
package com.obvalia.network.hostswitcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.weldalor.utils.PreferenceUtils;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.network.NetworkUtils;
import com.obvalia.network.PostTask;
import com.velraria.utils.RouteInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DispatchManager {
    /**
     * Preference keys for the saved JSON arrays of endpoints and scheduler domains; clearHosts
     * blanks both.
     */
    public static final String ENDPONITS = "endpoints";
    public static final String SCHEDULER = "scheduler";
    // 正式
    public static final String[] FIX_SCHEDULER = {"scheduler-a.example",
            "scheduler-b.example"};
    /**
     * Filled once in dotted form by the static block from the three entries of FIX_IP_INT.
     */
    public static final String[] FIX_IP_SCHEDULER = new String[3];

    // 生产环境固定ip
    public static final int[] FIX_IP_INT = {2016885655, 795017459, 791974686};

    // 测试环境固定域名
    public static final String[] FIX_SCHEDULER_TEST = {
            "test-lsku.scheduler-a.example",
            "test-rcyq.scheduler-b.example"
    };


    /**
     * Set by initSecureScheduler. setupSchedulerList iterates it, so it must be set before any
     * scheduler list is built.
     */
    public static String[] defaultSubServers = null;

    /**
     * Path prefix placed after the host in every URL that httpsUrlWithSuffix builds.
     */
    public static String kBaseUri = "/klian";

    @SuppressLint("StaticFieldLeak")
    public static Context context = null;
    /**
     * Order is failover priority, and the head is the active endpoint.
     */
    private static final List<RouteInfo> END_POINTS = new ArrayList<>();
    /**
     * Fallback hosts that updateDomain uses once every scheduler domain has been asked. Entries
     * are only ever added, never reordered or removed.
     */
    private static final List<SchedulerHost> DISPATCH_HOSTS = new ArrayList<>();
    private static final List<SchedulerHost> SCHEDULER_LIST = new ArrayList<>();

    static {
        for (int i = 0; i < FIX_IP_INT.length; i++) {
            FIX_IP_SCHEDULER[i] = intToIp(FIX_IP_INT[i]);
        }
    }

    @SuppressLint("ApplySharedPref")
    public static void clearHosts() {
        PreferenceUtils.putString(SCHEDULER, "", true);
        PreferenceUtils.putString(ENDPONITS, "", true);
    }

    /**
     * True when baseUrl's host matches any scheduler domain, ignoring case, as checked by
     * sameHost.
     */
    public static synchronized boolean containHost(final String baseUrl) {
        if (SCHEDULER_LIST == null || SCHEDULER_LIST.isEmpty()) {
            return false;
        }
        for (SchedulerHost schedulerHost : SCHEDULER_LIST) {
            if (sameHost(baseUrl, schedulerHost.getServerAddress())) {
                return true;
            }
        }
        return false;
    }

    public static synchronized void exceptioinOnBaseUrl(final String baseUrl) {
        if (SCHEDULER_LIST == null || SCHEDULER_LIST.isEmpty()) {
            return;
        }

        if (!NetworkUtils.isNetWorkConnected(context)) {
            return;
        }

        String host = null;
        Uri uri = Uri.parse(baseUrl);
        if (uri != null) {
            host = uri.getHost();
        }

        if (TextUtils.isEmpty(host)) {
            return;
        }

        int idx = -1;
        for (int i = 0; i < SCHEDULER_LIST.size(); i++) {
            // An exact, case-sensitive match, unlike the one in sameHost.
            if (SCHEDULER_LIST.get(i).getServerAddress().equals(host)) {
                idx = i;
                break;
            }
        }

        // 将此异常节点置于末尾，表示尽量最后走此节点
        // 但如果该节点是第一行也没办法，只能仍旧访问此节点。
        if (idx >= 0) {
            SchedulerHost schedulerHost = SCHEDULER_LIST.remove(idx);
            SCHEDULER_LIST.add(schedulerHost);
            schedulerHost.setWoring(false);

            if (!isHostsWorking()) {
                updateDomain();
            }
        }

        HttpEngine.getInstance().setBaseUrl(httpsUrlWithSuffix(SCHEDULER_LIST.get(0).getServerAddress(), ""));
    }

    public synchronized static void exceptioinOnEndPoint(final RouteInfo endPoint) {
        if (END_POINTS.isEmpty()) {
            return;
        }

        if (!NetworkUtils.isNetWorkConnected(context)) {
            return;
        }

        if (endPoint == null) {
            return;
        }

        if (END_POINTS.contains(endPoint)) {
            endPoint.setWoring(false);
            END_POINTS.remove(endPoint);
            END_POINTS.add(endPoint);
        }

        if (!isEndPointsWorking()) {
            updateDomain();
        }
    }

    /**
     * Returns false when the request failed, data or "ent" is missing, or parsing throws, and
     * false makes the updateDomain callback try the next host. connectiontype 0 applies both
     * lists, 1 only domains and 2 only endpoints; a missing value reads as 0. Any other value
     * returns true and changes nothing.
     */
    private synchronized static boolean executeUpdateDomain(final HttpTask task) {
        if (task.m_result._succ) {
            try {
                JSONObject data = task.m_result._data;
                if (data == null) {
                    return false;
                }
                JSONObject ent = data.optJSONObject("ent");
                if (ent == null) {
                    return false;
                }

                int type = ent.optInt("connectiontype"); //0:两者都是，1：域名，2:endpoints

                if (type == 0) {
                    boolean domainsOk = setupDomains(ent);
                    boolean endPointsOk = setupEndPoints(ent);
                    return domainsOk && endPointsOk;
                }

                if (type == 1) {
                    return setupDomains(ent);
                }

                if (type == 2) {
                    return setupEndPoints(ent);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
            return true;
        }
        return false;

    }

    /**
     * With no endpoints yet, returns null and starts a refresh, so callers must handle null until
     * the callback fills the list.
     */
    public static synchronized RouteInfo getCurEndPoint() {
        // 只有第一个ip进行逻辑处理
        if (END_POINTS.isEmpty()) {
            updateDomain();
            return null;
        }
        return END_POINTS.get(0);
    }

    /**
     * Returns an empty string, not null, when no domain is loaded.
     */
    public static synchronized String getCurHost() {
        if (SCHEDULER_LIST == null || SCHEDULER_LIST.isEmpty()) {
            return "";
        }
        return SCHEDULER_LIST.get(0).getServerAddress();
    }

    private static List<String> getHosts() {
        List<String> hosts = new ArrayList<>();
        for (SchedulerHost host : SCHEDULER_LIST) {
            hosts.add(host.getServerAddress());
        }
        return hosts;
    }

    private static String httpsUrlWithSuffix(String host, String suffix) {
        return "https://" + host + kBaseUri + suffix;
    }

    /**
     * defaultSubServers is set before setupSchedulerList reads it. DISPATCH_HOSTS gets the passed
     * dispatch IPs first, then the fixed IPs when needFiX is set. A saved domain list takes
     * priority over the defaults. A JSON error in the saved domains also skips restoring
     * endpoints, and updateDomain runs either way.
     */
    public static void initSecureScheduler(Context cxt, final String[] subServers,
                                           final String[] dispatchIps, final boolean needFiX) {
        context = cxt;
        defaultSubServers = subServers;
        for (String ip : dispatchIps) {
            SchedulerHost schedulerHost = new SchedulerHost();
            schedulerHost.setServerAddress(ip);
            DISPATCH_HOSTS.add(schedulerHost);
        }

        if (needFiX) {
            for (String item : FIX_IP_SCHEDULER) {
                if (!TextUtils.isEmpty(item)) {
                    SchedulerHost schedulerHost = new SchedulerHost();
                    schedulerHost.setServerAddress(item);
                    DISPATCH_HOSTS.add(schedulerHost);
                }
            }
        }

        String savedSchedulers = PreferenceUtils.getString(SCHEDULER, "");
        try {

            if (!TextUtils.isEmpty(savedSchedulers)) {
                JSONArray array = new JSONArray(savedSchedulers);
                setupSchedulerList(array);
            } else {
                // The defaults are wrapped in a JSON array so they go through the same setup,
                // which also sets the base URL.
                JSONArray array = new JSONArray();

                for (String item : defaultSubServers) {
                    array.put(item);
                }
                setupSchedulerList(array);
            }

            String savedEndPoints = PreferenceUtils.getString(ENDPONITS, "");
            if (!TextUtils.isEmpty(savedEndPoints)) {
                JSONArray array = new JSONArray(savedEndPoints);
                setupEndPoints(array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        updateDomain();
    }

    /**
     * Writes the four bytes of ipInt from most to least significant, joined by dots; the first
     * flag keeps a dot off the front. The 0xff mask keeps each part within 0–255 even for negative
     * values. For example, 0x7F000001 gives 127.0.0.1.
     */
    public static String intToIp(int ipInt) {
        StringBuilder sb = new StringBuilder();
        boolean first = false;
        for (int i = 0; i < 4; ++i) {
            if (first) {
                sb.append('.');
            }
            first = true;
            sb.append((ipInt >> (3 - i) * 8) & 0xff);
        }
        return sb.toString();
    }

    public static int ipToInt(String ip) {
        String num = "\\d+";
        Pattern pattern = Pattern.compile(num);
        Matcher matcher = pattern.matcher(ip);
        int ipInt = 0;
        int offset = 0;
        while (matcher.find()) {
            String group = matcher.group();
            int item = Integer.parseInt(group);
            ipInt |= (item << (3 - offset) * 8);
            offset++;
        }
        return ipInt;
    }

    /**
     * Compares the whole argument with each fixed IP, so a full URL that contains one of them does
     * not match.
     */
    public static boolean isDispacthIP(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        for (String ip : FIX_IP_SCHEDULER) {
            if (TextUtils.equals(ip, url)) {
                return true;
            }
        }
        return false;
    }

    private static synchronized boolean isEndPointsWorking() {
        for (RouteInfo item : END_POINTS) {
            if (item.isWoring()) {
                return true;
            }
        }
        return false;
    }


    private synchronized static boolean isHostsWorking() {
        for (SchedulerHost item : SCHEDULER_LIST) {
            if (item.isWoring()) {
                return true;
            }
        }
        return false;
    }


    public static boolean sameHost(String url1, String url2) {
        if (url1 == null || url2 == null) {
            return false;
        }
        String host1, host2;
        host1 = host2 = null;
        Uri uri = Uri.parse(url1);
        if (uri != null) {
            host1 = uri.getHost();
        } else {
            return false;
        }

        if (TextUtils.isEmpty(host1)) {
            return false;
        }

        host2 = url2;

        if (!TextUtils.isEmpty(host2) && host1.equalsIgnoreCase(host2)) {
            return true;
        }

        return false;
    }


    /**
     * A missing "domains" array returns false. The array is saved whenever setupSchedulerList
     * parses it without error, including when it is empty.
     */
    private synchronized static boolean setupDomains(JSONObject ent) {
        try {
            JSONArray array = ent.getJSONArray("domains");
            if (setupSchedulerList(array)) {
                PreferenceUtils.putString(SCHEDULER, array.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Replaces END_POINTS only when at least one non-empty entry exists. An empty or all-blank
     * array keeps the current list and still returns true.
     */
    private synchronized static boolean setupEndPoints(JSONArray array) {
        try {
            if (array.length() > 0) {
                List<RouteInfo> endPoints = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    String endPoint = array.getString(i);
                    if (TextUtils.isEmpty(endPoint)) {
                        continue;
                    }
                    RouteInfo routeInfo = new RouteInfo(endPoint);
                    endPoints.add(routeInfo);
                }

                if (!endPoints.isEmpty()) {
                    END_POINTS.clear();
                    END_POINTS.addAll(endPoints);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the list from the non-empty entries, kept only if there are any. It then appends
     * each default sub-server that is not already present by exact address, but only when the
     * array is non-empty. For example, server list [x] with defaults [a, x] gives [x, a]. The new
     * SchedulerHost objects start working and not yet asked. Even after an error, a non-empty
     * list's head becomes the base URL.
     */
    private synchronized static boolean setupSchedulerList(JSONArray array) {
        boolean result = true;
        try {
            if (array.length() > 0) {
                List<SchedulerHost> hosts = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    String item = array.getString(i);
                    if (TextUtils.isEmpty(item)) {
                        continue;
                    }
                    SchedulerHost schedulerHost = new SchedulerHost();
                    schedulerHost.setServerAddress(item);
                    hosts.add(schedulerHost);
                }

                if (!hosts.isEmpty()) {
                    SCHEDULER_LIST.clear();
                    SCHEDULER_LIST.addAll(hosts);
                }

                for (String subServer : defaultSubServers) {
                    if (!getHosts().contains(subServer)) {
                        SchedulerHost schedulerHost = new SchedulerHost();
                        schedulerHost.setServerAddress(subServer);
                        SCHEDULER_LIST.add(schedulerHost);
                    }
                }

            }
        } catch (Exception exception) {
            exception.printStackTrace();
            result = false;
        }

        if (!SCHEDULER_LIST.isEmpty()) {
            String domain = SCHEDULER_LIST.get(0).getServerAddress();
            HttpEngine.getInstance().setBaseUrl(httpsUrlWithSuffix(domain, ""));
        }

        return result;
    }

    // 将与baseUrl同域名的SCHEDULER移到首位
    public synchronized static void shift(final String baseUrl) {
        if (SCHEDULER_LIST == null || SCHEDULER_LIST.isEmpty()) {
            return;
        }

        int oldPos = -1;
        for (int i = 0; i < SCHEDULER_LIST.size(); i++) {
            if (i == 0) {
                continue;
            }

            SchedulerHost schedulerHost = SCHEDULER_LIST.get(i);
            if (sameHost(baseUrl, schedulerHost.getServerAddress())) {
                oldPos = i;
                break;
            }
        }

        if (oldPos > 0) {
            //移到首位
            SchedulerHost schedulerHost = SCHEDULER_LIST.remove(oldPos);
            SCHEDULER_LIST.add(0, schedulerHost);
        }
    }

    /**
     * Moves an endpoint found by equals to the head; endpoints not in the list are ignored.
     */
    public synchronized static void shiftEndPoint(final RouteInfo endPoint) {
        if (END_POINTS.isEmpty()) {
            return;
        }
        if (endPoint == null) {
            return;
        }
        if (END_POINTS.contains(endPoint)) {
            END_POINTS.remove(endPoint);
            END_POINTS.add(0, endPoint);
        } else {
            return;
        }
    }

    /**
     * Each SchedulerHost object is asked at most once, because its flag is set and never cleared.
     * The first host not yet asked in SCHEDULER_LIST is chosen, or failing that one in
     * DISPATCH_HOSTS. When every host has been asked, no request is sent until setupSchedulerList
     * creates fresh hosts. The callback calls this method again on failure, walking through the
     * hosts one by one.
     */
    public synchronized static void updateDomain() {

        String url = null;
        SchedulerHost host = null;
        for (SchedulerHost schedulerHost : SCHEDULER_LIST) {
            if (!schedulerHost.isRequestNewHosts()) {
                url = httpsUrlWithSuffix(schedulerHost.getServerAddress(), "/base/dispatch/domain/get");
                host = schedulerHost;
                host.setRequestNewHosts(true);
                break;
            }
        }
        if (TextUtils.isEmpty(url)) {
            for (SchedulerHost schedulerHost : DISPATCH_HOSTS) {
                if (!schedulerHost.isRequestNewHosts()) {
                    url = httpsUrlWithSuffix(schedulerHost.getServerAddress(), "/base/dispatch/domain/get");
                    host = schedulerHost;
                    host.setRequestNewHosts(true);
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        final HttpEngine engine = HttpEngine.getHttpEngine(context);
        PostTask task = new PostTask(url, engine, null, (final HttpTask t) -> {
            if (!executeUpdateDomain(t)) {
                updateDomain();
            }
        });
        try {
            task.execute();
        } catch (RejectedExecutionException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads "endpoints" from the server reply and saves it under ENDPONITS when the array overload
     * succeeds.
     */
    private synchronized static boolean setupEndPoints(JSONObject ent) {
        try {
            JSONArray array = ent.getJSONArray("endpoints");
            if (setupEndPoints(array)) {
                PreferenceUtils.putString(DispatchManager.ENDPONITS, array.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
