/*
 * Passes survey rows between callers and SurveySaveToLocalDao, and exposes all rows and submitted
 * rows as LiveData fields created once at construction.
 */
package com.tw.dorvodor.db.db_repos

import androidx.lifecycle.LiveData
import com.tw.dorvodor.db.db_dao.SurveySaveToLocalDao
import com.tw.dorvodor.db.model.SurveySaveToLocalTable

// SurveySaveToLocalDao for querying database
class SurveySaveToLocalDBRepo (private val dao: SurveySaveToLocalDao) {

    val getAllSurveys: LiveData<List<SurveySaveToLocalTable>> = dao.getAllSurveys()
    /**
     * Only rows whose isSubmited column equals the text 'true' count as submitted.
     */
    val getSubmittedSurveys: LiveData<List<SurveySaveToLocalTable>> = dao.getSubmittedSurveys()

    /**
     * Both insert overloads replace any stored row that has the same primary key.
     */
    suspend fun insertSurvey(surveys: List<SurveySaveToLocalTable>) {
        dao.insertSurvey(surveys)
    }


    suspend fun insertSurvey(survey: SurveySaveToLocalTable) {
        dao.insertSurvey(survey)
    }

    suspend fun updateSurvey(survey: SurveySaveToLocalTable) {
        dao.updateSurvey(survey)
    }

    suspend fun deleteSurvey(survey: SurveySaveToLocalTable) {
        dao.deleteSurvey(survey)
    }

    suspend fun deleteAllSurveys() {
        dao.deleteAllSurveys()
    }
    /**
     * Yields the single row whose id matches.
     */
    fun searchSurveyById(id: Int): LiveData<SurveySaveToLocalTable> {
        return dao.searchSurveyById(id)
    }
}
