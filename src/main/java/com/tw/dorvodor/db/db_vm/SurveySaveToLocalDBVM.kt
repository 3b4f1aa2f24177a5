/*
 * Gives the UI access to the locally stored surveys. It builds a DAO from the shared database and
 * a repository over that DAO, and exposes the repository's LiveData lists. Every write runs in a
 * coroutine on the IO dispatcher, bound to the ViewModel's lifetime, and returns without waiting,
 * so callers see the effect only through the observed LiveData. getPendingCounts derives summary
 * numbers from the all-surveys stream.
 */
package com.tw.dorvodor.db.db_vm

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.tw.dorvodor.db.BmmsDatabase
import com.tw.dorvodor.db.db_dao.SurveySaveToLocalDao
import com.tw.dorvodor.db.db_repos.SurveySaveToLocalDBRepo
import com.tw.dorvodor.db.model.SurveySaveToLocalTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class SurveySaveToLocalDBVM(application: Application) : AndroidViewModel(application) {

    /**
     * The same DAO instance serves the repository and deleteSurveyBySno, which calls it directly.
     */
    private val dao: SurveySaveToLocalDao = BmmsDatabase.getDatabase(application).surveySaveToLocalDao()
    private val repository: SurveySaveToLocalDBRepo = SurveySaveToLocalDBRepo(dao)

    /**
     * Assigned once at construction, so all observers share these two LiveData instances.
     */
    val getAllSurveys: LiveData<List<SurveySaveToLocalTable>> = repository.getAllSurveys
    val getSubmittedSurveys: LiveData<List<SurveySaveToLocalTable>> = repository.getSubmittedSurveys

    fun insertSurvey(surveys: List<SurveySaveToLocalTable>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertSurvey(surveys)
            Log.e("SurveySaveToLocalDBVM", surveys.toString())
        }
    }

    fun insertSurvey(survey: SurveySaveToLocalTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertSurvey(survey)
            Log.e("1 SurveySaveToLocalDBVM", survey.toString())
        }
    }

    fun updateSurvey(survey: SurveySaveToLocalTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateSurvey(survey)
        }
    }

    fun deleteSurvey(survey: SurveySaveToLocalTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteSurvey(survey)
        }
    }

    fun deleteAllSurveys() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllSurveys()
        }
    }

    /**
     * Bypasses the repository and deletes straight through the DAO, matching on sno.
     */
    fun deleteSurveyBySno(sno: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.deleteBySno(sno)
        }
    }

    fun searchSurveyById(id: Int): LiveData<SurveySaveToLocalTable> {
        return repository.searchSurveyById(id)
    }

    // Emits (synced survey count, total persons in their "persondata") whenever the survey list changes
    fun getPendingCounts(): LiveData<Pair<Int, Int>> {
        // A new mediator is built on every call, and it only recomputes while something observes
        // it, since its sources are active only then.
        val result = MediatorLiveData<Pair<Int, Int>>()

        result.addSource(getAllSurveys) { list ->

            var totalBuildings = 0
            var totalMembers = 0

            for (survey in list) {

                // Surveys with isSync false contribute nothing to either count.
                if (survey.isSync) {

                    totalBuildings++

                    try {

                        // For example, a datastring of {"persondata":[{},{}]} adds 1 building and
                        // 2 members, while a survey without that array adds 1 building and 0
                        // members.
                        val json = JSONObject(survey.datastring)

                        val persons = json.optJSONArray("persondata")

                        if (persons != null) {
                            totalMembers += persons.length()
                        }

                    } catch (e: Exception) {

                        // On malformed JSON the building already counted stays counted, no members
                        // are added, and the loop moves on.
                        Log.e("PENDING_DEBUG", "JSON error: ${e.message}")
                    }
                }
            }

            Log.e("PENDING_DEBUG", "Buildings Count = $totalBuildings")
            Log.e("PENDING_DEBUG", "Members Count = $totalMembers")

            // Source callbacks run on the main thread, so assigning value directly is allowed
            // here.
            result.value = Pair(totalBuildings, totalMembers)
        }

        return result
    }

}
