/*
 * Holds the observable pet state for data binding and derives which pet action the UI shows from
 * login, adoption and pending points. The two fetch methods call the campaign service on an io
 * thread and deliver results on the main thread. They set the private properties, whose setters
 * notify tagPet so bound views recompute it. isLogin is set from outside, while adopted and
 * hasPendingPoints change only through these fetches.
 */
package fm.pelnofen.wear.pet

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleOwner
import fm.pelnofen.wear.net.api.CampaignService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pelnofen.fm.wear.framwork.BR
import pelnofen.fm.wear.framwork.net.util.CommonUtils
import pelnofen.fm.wear.framwork.viewmodel.bindLifecycle

class PetModel : BaseObservable() {
    companion object {
        const val TYPE_ADOPT = 0
        const val TYPE_GATHER = 1
        const val TYPE_NONE = 2
    }

    /**
     * Being not logged in or not adopted gives TYPE_ADOPT; adopted with pending points gives
     * TYPE_GATHER; adopted without them gives TYPE_NONE. It has no backing field, so each input's
     * setter must notify BR.tagPet.
     */
    @get:Bindable
    val tagPet: Int
        get() = when {
            !isLogin -> TYPE_ADOPT
            adopted -> if (hasPendingPoints) TYPE_GATHER else TYPE_NONE
            else -> TYPE_ADOPT
        }

    @get:Bindable
    var level: Int = 1
        get() = field
    set(value) {
        field = value
        // data binding property id
        notifyPropertyChanged(BR.level)
    }

    @get:Bindable
    var isLogin: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.tagPet)
        }

    @get:Bindable
    var adopted: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.tagPet)
        }

    @get:Bindable
    var hasPendingPoints: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.tagPet)
        }

    fun getPendingPoints(owner: LifecycleOwner) {
        CampaignService.INSTANCE.getPendingPoints()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Sums point over every entry. A null list or a zero total leaves no pending
                    // points, while entries with points 0 and 2 total 2 and set it true.
                    var count: Int = 0
                    it?.forEach { ponits ->
                        count += ponits.point
                    }
                    hasPendingPoints = count > 0
                }, { CommonUtils.handle(it) })
                .bindLifecycle(owner)
    }

    fun getPetInfo(owner: LifecycleOwner) {
        CampaignService.INSTANCE.petInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A null response counts as not adopted with level 1. On error only adopted is
                    // reset, and level keeps its previous value.
                    adopted = it?.is_adopt ?: false
                    level = if (it != null && it.adopt_info != null)
                        it.adopt_info!!.level else 1
                }, {
                    adopted = false
                    CommonUtils.handle(it)
                })
                .bindLifecycle(owner)
    }
}
