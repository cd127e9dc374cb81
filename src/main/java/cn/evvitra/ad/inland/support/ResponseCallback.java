package cn.evvitra.ad.inland.support;

/**
 * T is the response type shared by Call and Response2.
 */
public interface ResponseCallback<T> {
    void onResponse(Call<T> call, Response2<T> response);

    void onFailure(Call<T> call, Throwable t);
}
