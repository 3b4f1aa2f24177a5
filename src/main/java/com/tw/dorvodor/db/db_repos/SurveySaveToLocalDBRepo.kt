package com.tw.dorvodor.db.db_repos

import androidx.lifecycle.LiveData
import com.tw.dorvodor.db.db_dao.SurveySaveToLocalDao
import com.tw.dorvodor.db.model.SurveySaveToLocalTable

// SurveySaveToLocalDao for querying database
class SurveySaveToLocalDBRepo (private val dao: SurveySaveToLocalDao) {

    /**
     * Exposed once at construction; every observer shares the same live query.
     */
    val getAllSurveys: LiveData<List<SurveySaveToLocalTable>> = dao.getAllSurveys()
    /**
     * Surveys whose isSubmited column holds the text 'true'.
     */
    val getSubmittedSurveys: LiveData<List<SurveySaveToLocalTable>> = dao.getSubmittedSurveys()

    /**
     * Batch insert; existing ids are overwritten.
     */
    suspend fun insertSurvey(gPTable: List<SurveySaveToLocalTable>) {
        dao.insertSurvey(gPTable)
    }


    /**
     * Single survey insert; an existing id is overwritten.
     */
    suspend fun insertSurvey(gPTable: SurveySaveToLocalTable) {
        dao.insertSurvey(gPTable)
    }

    /**
     * Matches by primary key; unknown rows are ignored.
     */
    suspend fun updateSurvey(gPTable: SurveySaveToLocalTable) {
        dao.updateSurvey(gPTable)
    }

    /**
     * Deletes the row with this entity's primary key.
     */
    suspend fun deleteSurvey(gPTable: SurveySaveToLocalTable) {
        dao.deleteSurvey(gPTable)
    }

    suspend fun deleteAllSurveys() {
        dao.deleteAllSurveys()
    }
    /**
     * Emits null while no survey has this id.
     */
    fun searchSurveyById(id: Int): LiveData<SurveySaveToLocalTable> {
        return dao.searchSurveyById(id)
    }
}
