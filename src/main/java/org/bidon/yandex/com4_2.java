package org.bidon.yandex;

import org.bidon.sdk.adapter.AdapterParameters;

/**
 * Has no fields, so it carries no settings beyond its type.
 */
public final class com4_2 implements AdapterParameters {
}
