package fm.pelnofen.wear.booklist

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fm.pelnofen.wear.entity.QTEntity
import fm.pelnofen.wear.net.api.QtRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pelnofen.fm.wear.framwork.viewmodel.BaseAndroidViewModel

/**
 * Loads the grid sections of hot-page tab categoryId as one list of book items closed by a bottom
 * row; failures go to bookListException.
 */
class BookListViewModel(appCtx: Application) : BaseAndroidViewModel(appCtx) {

    /**
     * Set this before getBookData; it is read when the request starts.
     */
    var categoryId: Int = 0
    val title = ObservableField<String>()

    private val _listLiveData = MutableLiveData<List<QTEntity>>()
    val listLiveData: LiveData<List<QTEntity>> = _listLiveData

    private val _bookListException = MutableLiveData<Throwable>()
    val bookListException: LiveData<Throwable> = _bookListException

    /**
     * Every call starts a new request; results are delivered on the main thread in the order they
     * arrive.
     */
    fun getBookData() {
        QtRepository.mediaApi(appCtx).getHotpageRecommend(categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sections ->
                val list = ArrayList<QTEntity>()
                // Items of every section in order, then the bottom row; no items gives an empty list.
                sections.forEach { section -> section.items?.forEach { list.add(BookItemEntity(it)) } }
                // The bottom row is added only after at least one item, so an empty result shows
                // no lone footer.
                if (list.isNotEmpty()) list.add(BookItemBottomEntity())
                _listLiveData.value = list
            }, {
                // A failure leaves the last list in place.
                _bookListException.value = it
            }).handleLifecycle()
    }
}
