/*
 * Reads and changes the current account's alternate numbers. Reads come from the account held in
 * the session store. Each change is sent as one request whose action is chosen from the arguments,
 * and it is copied into the session account only when the service reports success. Every write
 * puts a new ArrayList on the account instead of editing the old list in place.
 */
package app.alerts.repository;

import app.account.map.AccountMapper;
import app.cache.LocalCache;
import app.error.ApiException;
import app.network.api.OutageApi;
import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.alertsRequest.AlternateTnRequest;
import com.galnodex.ctl_droid_wrap.model.responses.AlternateTnResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.AlternativeNumbers;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Alternate numbers through the manageAlternateTn service; the saved list lives on the current
 * account in the session cache.
 */
public class AlternateNumbersRepositoryImpl implements AlternateNumbersRepository {

    static final String MANAGE_ALTERNATE_TN_URL = "https://service.example/preauth/consmobile/auth/profile/manageAlternateTn";

    /**
     * Sends the request; only the manageAlternateTn call of it is used here.
     */
    private final OutageApi api;
    private final LocalCache session;

    public AlternateNumbersRepositoryImpl(OutageApi api, LocalCache session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public List<AlternativeNumbers> getAlternateNumbers() {
        UserAccount account = session.getCurrentAccount();
        // Null when no account is selected; otherwise whatever the account holds, which may itself
        // be null.
        return account == null ? null : account.getAlternativeNumbers();
    }

    @Override
    public ArrayList<AlternativeNumbers> loadAlternateNumbers() {
        // A new list on each call, so callers can add or remove entries without touching the saved
        // list; the entries are the same objects, though.
        ArrayList<AlternativeNumbers> numbers = new ArrayList<>();
        List<AlternativeNumbers> saved = getAlternateNumbers();
        if (saved != null) numbers.addAll(saved);
        return numbers;
    }

    @Override
    public Single<Result<Boolean>> updateAlternateNumber(AlternativeNumbers edited, AlternativeNumbers original) {
        UserAccount account = session.getCurrentAccount();
        Profile profile = session.getProfile();
        // No original means ADD; an original with an edited update type of DELETE means DELETE;
        // anything else is UPDATE. So delete is true only when there is an original, and
        // removeNumber always gets a non-null one.
        boolean add = original == null;
        boolean delete = !add && edited.getUpdateType() == AlternativeNumbers.UpdateType.DELETE;
        // The type menu keeps its pick as a label; the model's type follows it.
        edited.setType(AccountMapper.toAlternateType(edited.getOldSpinnerPosition()));
        AlternateTnRequest request = new AlternateTnRequest();
        // A missing account or profile sends an empty string here instead of failing before the
        // request.
        request.setAccountNo(account == null ? "" : account.getNumber());
        request.setLoginId(profile == null ? "" : profile.getUserName());
        request.setType(edited.getType() == null ? "" : edited.getType().name());
        request.setAction(add ? "ADD" : delete ? "DELETE" : "UPDATE");
        // Example: original "(555) 010-2000" edited to "555-010-3000" sends altTnNumber 5550102000
        // and newAltTnNumber 5550103000. ADD sends only the edited number, DELETE only the
        // original.
        if (add) {
            request.setAltTnNumber(digits(edited.getPhoneNumber()));
        } else if (delete) {
            request.setAltTnNumber(digits(original.getPhoneNumber()));
        } else {
            request.setAltTnNumber(digits(original.getPhoneNumber()));
            request.setNewAltTnNumber(digits(edited.getPhoneNumber()));
        }
        Single<AlternateTnResponse> response = api.requestAlternateTn(MANAGE_ALTERNATE_TN_URL, request);
        // A response that is not successful becomes a Failure with code 400 and the service's
        // message, and the session list is left as it was; network errors are not mapped here and
        // reach the subscriber as an error of the Single.
        return response.map(r -> {
            if (!r.isSuccessful()) {
                return new Result.Failure<Boolean>(new ApiException(400, r.getMessage(), new Throwable()));
            }
            if (delete) {
                // Uses the account captured when the request was built, so the account the request
                // was for is updated even if the current account changed meanwhile.
                removeNumber(account, original);
            } else {
                saveNumber(account, edited, original);
            }
            return new Result.Success<>(true);
        });
    }

    private static void saveNumber(UserAccount account, AlternativeNumbers edited, AlternativeNumbers original) {
        if (account == null) return;
        List<AlternativeNumbers> saved = new ArrayList<>();
        if (account.getAlternativeNumbers() != null) saved.addAll(account.getAlternativeNumbers());
        // remove uses AlternativeNumbers.equals, which is identity unless overridden, so the
        // original must be the entry from the saved list to be replaced rather than kept next to
        // the edit.
        if (original != null) saved.remove(original);
        edited.setDataLocallyAdded(false);
        // The type's text goes back into the menu-label field that updateAlternateNumber turns
        // into a type with AccountMapper.toAlternateType on the next edit.
        edited.setOldSpinnerPosition(edited.getType() == null ? "" : edited.getType().toString());
        saved.add(edited);
        // As a reload from the back end gives them: every saved number back in its plain row
        // (an add or an edit left the others disabled).
        for (AlternativeNumbers number : saved) number.setCellType(AlternativeNumbers.CellType.DEFAULT);
        account.setAlternativeNumbers(saved);
    }

    private static void removeNumber(UserAccount account, AlternativeNumbers original) {
        if (account == null || account.getAlternativeNumbers() == null) return;
        List<AlternativeNumbers> saved = new ArrayList<>(account.getAlternativeNumbers());
        // No matching entry leaves the list's contents unchanged, though a new list is still set.
        saved.remove(original);
        account.setAlternativeNumbers(saved);
    }

    private static String digits(String number) {
        // Keeps only the ASCII digits 0-9; null becomes an empty string.
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }
}
