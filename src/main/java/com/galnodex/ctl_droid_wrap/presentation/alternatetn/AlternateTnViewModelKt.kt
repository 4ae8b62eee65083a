/*
 * Keeps an editable in-memory list of alternate phone numbers for an order-change screen, fills it
 * from the repository and compares it back against the repository. getAlternateTns fills the list
 * on first use through populateList, and the screen then edits entries in place with replaceAt,
 * updateCellTypes, addNewTn and removeAt. findTnToUpdate picks the first entry that was added
 * locally or differs from its stored copy and has a 10-character number. updateAlternateTnApi
 * sends that entry and, on success, rebuilds the list from the repository; each outcome is posted
 * to resultLiveData. hasPendingChanges uses similar checks to tell whether unsaved edits exist.
 */
package com.galnodex.ctl_droid_wrap.presentation.alternatetn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnodex.ctl_droid_wrap.model.AlertsInfo
import com.galnodex.ctl_droid_wrap.model.AlternateTn
import com.galnodex.ctl_droid_wrap.presentation.orderdetail.change.OrderDetailsChangeState
import common.Resource
import viewtypes.ChangeItemType
import kotlinx.coroutines.launch
import repository.AppCompositeRepository
import state.AlternateTnState
import utils.stripPhoneFormatting
import app.base.BaseViewModel
import java.util.UUID

class AlternateTnViewModelKt(private val appCompositeRepository: AppCompositeRepository) :
    BaseViewModel<OrderDetailsChangeState>() {
    /**
     * Working copy shown by the screen; it stays empty until getAlternateTns fills it, and it is
     * cleared and refilled after a successful update.
     */
    private var tnList: MutableList<AlternateTn> = mutableListOf()
    var alertsInfo: AlertsInfo? = null // Property to store alertsInfo

    private val _resultLiveData = MutableLiveData<Resource<AlternateTnState>>()
    val resultLiveData: LiveData<Resource<AlternateTnState>>
        get() = _resultLiveData

    /**
     * Only the entry at index is touched, and a null replacement keeps the existing entry; an
     * index outside the list changes nothing.
     */
    fun replaceAt(alternateTn: AlternateTn?, index: Int) {
        tnList.forEachIndexed { i, tn ->
            if (i == index) tnList[i] = alternateTn ?: tn
        }
    }

    /**
     * Every entry gets a cell type, e.g. with three entries and selectedIndex 1 the types become
     * unselected, selected, unselected.
     */
    fun updateCellTypes(selectedIndex: Int, selectedCellType: Int, unselectedCellType: Int) {
        tnList.forEachIndexed { index, alternateTn ->
            if (index == selectedIndex) alternateTn.cellType = selectedCellType
            else alternateTn.cellType = unselectedCellType
        }
    }

    fun removeAt(index: Int) {
        tnList.removeAt(index)
    }

    private fun postResult(result: Resource<AlternateTnState>) {
        _resultLiveData.postValue(result)
    }

    /**
     * True when any repository entry shares this contactId; a null repository list is treated as
     * empty, giving false.
     */
    private fun hasContactId(contactId: String?): Boolean {
        val alternateTns = appCompositeRepository.getAlternateTnList() ?: emptyList()
        return alternateTns.any { it.contactId == contactId }
    }

    // A phone number is valid when it has exactly 10 characters once formatting is stripped
    private fun isValidPhoneNumber(phoneNumber: String?): Boolean =
        !phoneNumber.isNullOrEmpty() && phoneNumber.stripPhoneFormatting().length == 10

    /**
     * Appends to tnList instead of replacing it, so callers must clear it first to rebuild. With
     * no stored numbers one blank entry with cellType 4 is added; otherwise the fields of each
     * stored number are copied into a new AlternateTn.
     */
    private fun populateList() {
        val alternateTns = appCompositeRepository.getAlternateTnList()?.toMutableList() ?: mutableListOf()

        if (alternateTns.isEmpty()) {
            tnList.add(AlternateTn().apply {
                cellType = 4
                listViewTypes = ChangeItemType.ITEM_ONE
            })
        } else {
            alternateTns.forEach { tn ->
                tnList.add(AlternateTn().apply {
                    phoneNumber = tn.phoneNumber
                    phoneType = tn.phoneType
                    expirationDate = tn.expirationDate
                    contactId = tn.contactId
                    listViewTypes = ChangeItemType.ITEM_ONE
                })
            }
        }
    }

    fun updateAlternateTnApi() {
        // Progress code 3 is posted before the coroutine starts, and is later followed by 2 on
        // success or 1 on failure.
        postResult( Resource(AlternateTnState(ProgressCode = 3)))
        viewModelScope.launch(launchContext()) {
            // Null when no entry qualifies; the null is still passed to the repository.
            val tnToUpdate = findTnToUpdate()

            appCompositeRepository.updateAlternateTn(tnToUpdate).collect { result ->

                if (result.status) {
                    // The clear is needed because populateList appends to whatever is already in
                    // the list.
                    tnList.clear()
                    populateList()
                    // updatePosition carries the sent entry's updateType, or -1 when nothing was
                    // selected.
                    postResult( Resource( AlternateTnState(ProgressCode = 2, updatePosition = tnToUpdate?.updateType ?: -1)))
                } else {
                    postResult( Resource(AlternateTnState(ProgressCode = 1, errorMessage = result.message)))
                }
            }
        }
    }

    /**
     * Walks the list in order and returns the first qualifying entry, skipping any with updateType
     * -1; the when branches are tried top to bottom, so a cellType 4 entry is never judged by the
     * later branches.
     */
    fun findTnToUpdate(): AlternateTn? {
        tnList.forEach { tn ->
            if (tn.updateType != -1) {
                when {
                    tn.cellType == 4 -> {
                        // The entry is marked with updateType 1 before validation, so the mark
                        // stays even when its number is rejected and the loop moves on.
                        tn.updateType = 1
                        if (isValidPhoneNumber(tn.phoneNumber)) {
                            return tn
                        }
                    }
                    tn.newDataAddedLocally && isValidPhoneNumber(tn.phoneNumber) -> {
                        return tn
                    }

                    // For an entry known to the repository, an edited copy is sent only if its
                    // number or type differs from the stored copy; a copy equal to the stored one
                    // is sent whenever its number is valid.
                    hasContactId(tn.contactId) -> {
                        val ogTn = appCompositeRepository.getAlternateTnByContactId(tn.contactId)
                        if (ogTn != tn) {
                            if (isValidPhoneNumber(tn.phoneNumber) &&
                                (tn.phoneNumber != ogTn?.phoneNumber || tn.phoneType != ogTn?.phoneType)
                            ) {
                                return tn
                            }
                        } else if (isValidPhoneNumber((tn.phoneNumber))) {
                            return tn
                        }
                    }
                }
            }
        }
        return null
    }

    fun addNewTn() {
        // Nothing is added while the list is empty, so getAlternateTns must have run first.
        if (tnList.isEmpty()) return

        val tn = AlternateTn().apply {
            cellType = 2
            listViewTypes = ChangeItemType.ITEM_ONE
            // A random contactId keeps the new entry apart from stored ones, so hasContactId is
            // false for it and it qualifies through newDataAddedLocally instead.
            contactId = UUID.randomUUID().toString()
            newDataAddedLocally = true
        }
        // Existing entries all get cellType 3, while the appended entry keeps cellType 2.
        tnList.forEach {
            it.cellType = 3
        }
        tnList.add(tn)
    }

    fun getAlternateTns(): MutableList<AlternateTn> {
        if (tnList.isEmpty())
            populateList()
        return tnList
    }

    /**
     * A lone cellType 4 placeholder counts as a pending change only once it holds a valid number.
     * Otherwise the result is true at the first valid local addition, or the first stored entry
     * whose valid number or type differs from the repository copy.
     */
    fun hasPendingChanges(): Boolean {
        if (tnList.size == 1 && tnList[0].cellType == 4)
            return isValidPhoneNumber(tnList[0].phoneNumber)
        tnList.forEach { tn ->
            when {

                tn.newDataAddedLocally && isValidPhoneNumber(tn.phoneNumber) -> return true
                hasContactId(tn.contactId) -> {
                    val ogTn = appCompositeRepository.getAlternateTnByContactId(tn.contactId)
                    if (isValidPhoneNumber(tn.phoneNumber)) {
                        if (tn.phoneNumber != ogTn?.phoneNumber) return true
                        if (tn.phoneType != ogTn?.phoneType) return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Reverts edits: a stored entry gets its number and type back from the repository, and a
     * locally added entry with no stored match is dropped from the list.
     */
    fun syncTn(tnToUpdate: AlternateTn) {
        val og = appCompositeRepository.getAlternateTnByContactId(tnToUpdate.contactId)

        if (og != null && tnToUpdate.contactId == og.contactId) {
            tnToUpdate.phoneNumber = og.phoneNumber
            tnToUpdate.phoneType = og.phoneType
        } else if (tnToUpdate.newDataAddedLocally)
            tnList.remove(tnToUpdate)
    }
}
