/*
 * Contract for mapping an app host and a list of path segments to an AppLink, with a separate
 * check that looks at the segments alone.
 */
package com.valvorix.common.common_main.navigation.deep_link;

import com.valvorix.common.common_main.navigation.app_links.AppLink;

import java.util.List;

public interface DeepLinkResolver {

    AppLink resolve(
            String appHost,
            List<String> pathSegments
    );

    boolean canHandle(List<String> pathSegments);
}
