// Stand-in for the older analytics SDK's identifier callback type (an outside SDK that is not
// linked); nothing calls a member of it.
package com.yandex.metrica;

public interface IIdentifierCallback {
}
