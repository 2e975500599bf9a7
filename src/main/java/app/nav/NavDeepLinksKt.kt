package app.nav

import androidx.navigation.NavDeepLink
import app.navigation2.NavEntry

/**
 * All deep links of an entry: the provider's manual ones
 * ([DeepLinkProvider.manualDeepLinks]), if any, followed by the entry's own
 * ([NavEntry.deepLinks]).
 */
fun allDeepLinks(entry: NavEntry, provider: DeepLinkProvider?): List<NavDeepLink> {
    // A null provider, or a provider returning null for this route, yields only the entry's own
    // links.
    val manual = provider?.manualDeepLinks(entry.route) ?: return entry.deepLinks
    return manual + entry.deepLinks
}
