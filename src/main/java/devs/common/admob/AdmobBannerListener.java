package devs.common.admob;

import c8.c_2;

/**
 * Declares no members; destroy installs a fresh instance on the banner.
 */
public final class AdmobBannerListener extends c_2 {
}
