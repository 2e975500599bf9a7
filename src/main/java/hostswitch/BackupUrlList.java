package hostswitch;

import app.network.host.UrlPool;

/** The urls to try for one request: the first one, then others on backup hosts. */
public interface BackupUrlList extends UrlPool {
}
