package cn.evvitra.ad.inland.support;

import retrofit2.Call;
import retrofit2.Response;

/**
 * T is the response type shared by Call and Response.
 */
public interface ResponseCallback<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
