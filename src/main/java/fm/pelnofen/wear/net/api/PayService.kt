/*
 * Declares the VIP status endpoint, whose Observable delivers a BaseEntity wrapping a list of
 * VipState, and exposes one proxy built on the shared client.
 */
package fm.pelnofen.wear.net.api

import fm.pelnofen.wear.entity.vip.VipState
import fm.pelnofen.wear.net.getDefaultRetrofit

import io.reactivex.Observable

import pelnofen.fm.wear.framwork.entity.BaseEntity

import retrofit2.http.GET

interface PayService {

    /**
     * 获取vip信息
     */
    @GET("pay/v7/vip_info")
    fun getVipInfo(): Observable<BaseEntity<List<VipState>>>

    companion object {
        val INSTANCE: PayService = getDefaultRetrofit().create(PayService::class.java)

    }
}
