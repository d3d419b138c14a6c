/*
 * Wraps the Throwable a request failed with; FetchTask passes it to onFailure, and toString shows
 * the throwable's own text.
 */
package io.bidmachine.util.network;

public final class ErrorResult2 {

    // 该错误结果所包装的异常对象。
    public final Throwable cause;

    // 构造错误结果对象。
    // cause：导致请求失败的异常对象。
    public ErrorResult2(Throwable cause) {
        this.cause = cause;
    }

    // 返回该错误结果的字符串描述，即异常的字符串描述。
    @Override
    public final String toString() {
        return cause.toString();
    }
}
