/*
 * Copies views from the screen's layout into the editing activity's fields and clears them again.
 * bind looks up each view by resource id in source, casts it to the type of its field and stores
 * it on target; unbind sets the same fields back to null. bind must run before the activity reads
 * any of these fields, and once unbind has run, each field it clears reads as null.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrefen.rooms.R;

/**
 * 修改房源 绑定ViewID文件
 */

public class ModifyHouseActivity$$ViewBinder<T extends ModifyHouseActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * target is the activity whose fields are filled, and source is the object searched for views.
     * Each pair of lines handles one field: first the lookup, then a cast to the field's declared
     * type. A view whose class does not match its field therefore fails here, at bind time, not at
     * its first use.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup; only the cast result is kept, on
        // target.
        View view;
        // findRequiredView throws instead of returning null when the id is not in the inflated
        // layout. The quoted text names the field in the error message of both the lookup and the
        // cast.
        view = finder.findRequiredView(source, R.id.id_title, "field 'idTitle'");
        target.idTitle = finder.castView(view, R.id.id_title, "field 'idTitle'");
        // id_toolbar is cast to the support Toolbar type the activity declares; the activity uses
        // it for the status-bar padding and as the anchor of the rent keypad popup.
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        // id_setImage shows the current listing photo; tapping it opens the image browser when
        // there are images.
        view = finder.findRequiredView(source, R.id.id_setImage, "field 'idSetImage'");
        target.idSetImage = finder.castView(view, R.id.id_setImage, "field 'idSetImage'");
        // id_Count and id_Total form the image counter: the shown position and the total number of
        // images.
        view = finder.findRequiredView(source, R.id.id_Count, "field 'idCount'");
        target.idCount = finder.castView(view, R.id.id_Count, "field 'idCount'");
        view = finder.findRequiredView(source, R.id.id_Total, "field 'idTotal'");
        target.idTotal = finder.castView(view, R.id.id_Total, "field 'idTotal'");
        view = finder.findRequiredView(source, R.id.id_number, "field 'idNumber'");
        target.idNumber = finder.castView(view, R.id.id_number, "field 'idNumber'");
        view = finder.findRequiredView(source, R.id.id_tvHouse, "field 'idTvHouse'");
        target.idTvHouse = finder.castView(view, R.id.id_tvHouse, "field 'idTvHouse'");
        // The six id_btn_llbtn rows are the containers the activity makes clickable to open its
        // pickers and the rent keypad; the TextView bound just before each one shows that row's
        // current value.
        view = finder.findRequiredView(source, R.id.id_btn_llbtn1, "field 'idBtnLlbtn1'");
        target.idBtnLlbtn1 = finder.castView(view, R.id.id_btn_llbtn1, "field 'idBtnLlbtn1'");
        view = finder.findRequiredView(source, R.id.id_tvFloor, "field 'idTvFloor'");
        target.idTvFloor = finder.castView(view, R.id.id_tvFloor, "field 'idTvFloor'");
        view = finder.findRequiredView(source, R.id.id_btn_llbtn2, "field 'idBtnLlbtn2'");
        target.idBtnLlbtn2 = finder.castView(view, R.id.id_btn_llbtn2, "field 'idBtnLlbtn2'");
        view = finder.findRequiredView(source, R.id.id_tvOrientation, "field 'idTvOrientation'");
        target.idTvOrientation = finder.castView(view, R.id.id_tvOrientation, "field 'idTvOrientation'");
        view = finder.findRequiredView(source, R.id.id_btn_llbtn3, "field 'idBtnLlbtn3'");
        target.idBtnLlbtn3 = finder.castView(view, R.id.id_btn_llbtn3, "field 'idBtnLlbtn3'");
        view = finder.findRequiredView(source, R.id.id_tvLease, "field 'idTvLease'");
        target.idTvLease = finder.castView(view, R.id.id_tvLease, "field 'idTvLease'");
        view = finder.findRequiredView(source, R.id.id_btn_llbtn4, "field 'idBtnLlbtn4'");
        target.idBtnLlbtn4 = finder.castView(view, R.id.id_btn_llbtn4, "field 'idBtnLlbtn4'");
        view = finder.findRequiredView(source, R.id.id_tvRent, "field 'idTvRent'");
        target.idTvRent = finder.castView(view, R.id.id_tvRent, "field 'idTvRent'");
        view = finder.findRequiredView(source, R.id.id_btn_llbtn5, "field 'idBtnLlbtn5'");
        target.idBtnLlbtn5 = finder.castView(view, R.id.id_btn_llbtn5, "field 'idBtnLlbtn5'");
        view = finder.findRequiredView(source, R.id.id_tvRenovation, "field 'idTvRenovation'");
        target.idTvRenovation = finder.castView(view, R.id.id_tvRenovation, "field 'idTvRenovation'");
        view = finder.findRequiredView(source, R.id.id_btn_llbtn6, "field 'idBtnLlbtn6'");
        target.idBtnLlbtn6 = finder.castView(view, R.id.id_btn_llbtn6, "field 'idBtnLlbtn6'");
        // Bound as the tag layout type; the activity gives it an adapter and a selection listener
        // only after the server's configuration list arrives.
        view = finder.findRequiredView(source, R.id.id_flowlayout1, "field 'idFlowlayout1'");
        target.idFlowlayout1 = finder.castView(view, R.id.id_flowlayout1, "field 'idFlowlayout1'");
        view = finder.findRequiredView(source, R.id.id_tvXiaoQu, "field 'idTvXiaoQu'");
        target.idTvXiaoQu = finder.castView(view, R.id.id_tvXiaoQu, "field 'idTvXiaoQu'");
        view = finder.findRequiredView(source, R.id.id_ivBack1, "field 'idIvBack1'");
        target.idIvBack1 = finder.castView(view, R.id.id_ivBack1, "field 'idIvBack1'");
        // In the activity, id_rl1 opens the community screen and id_rl4 the source-type picker;
        // id_rl8, bound further down, opens the service-provider screen.
        view = finder.findRequiredView(source, R.id.id_rl1, "field 'idRl1'");
        target.idRl1 = finder.castView(view, R.id.id_rl1, "field 'idRl1'");
        view = finder.findRequiredView(source, R.id.id_tvCelladdress, "field 'idTvCelladdress'");
        target.idTvCelladdress = finder.castView(view, R.id.id_tvCelladdress, "field 'idTvCelladdress'");
        view = finder.findRequiredView(source, R.id.id_ivBack2, "field 'idIvBack2'");
        target.idIvBack2 = finder.castView(view, R.id.id_ivBack2, "field 'idIvBack2'");
        view = finder.findRequiredView(source, R.id.id_rl2, "field 'idRl2'");
        target.idRl2 = finder.castView(view, R.id.id_rl2, "field 'idRl2'");
        // id_tvStreet repeats the street name that id_tvCelladdress also ends with.
        view = finder.findRequiredView(source, R.id.id_tvStreet, "field 'idTvStreet'");
        target.idTvStreet = finder.castView(view, R.id.id_tvStreet, "field 'idTvStreet'");
        view = finder.findRequiredView(source, R.id.id_ivBack3, "field 'idIvBack3'");
        target.idIvBack3 = finder.castView(view, R.id.id_ivBack3, "field 'idIvBack3'");
        view = finder.findRequiredView(source, R.id.id_rl3, "field 'idRl3'");
        target.idRl3 = finder.castView(view, R.id.id_rl3, "field 'idRl3'");
        view = finder.findRequiredView(source, R.id.id_tvSourceType, "field 'idTvSourceType'");
        target.idTvSourceType = finder.castView(view, R.id.id_tvSourceType, "field 'idTvSourceType'");
        view = finder.findRequiredView(source, R.id.id_ivBack4, "field 'idIvBack4'");
        target.idIvBack4 = finder.castView(view, R.id.id_ivBack4, "field 'idIvBack4'");
        view = finder.findRequiredView(source, R.id.id_rl4, "field 'idRl4'");
        target.idRl4 = finder.castView(view, R.id.id_rl4, "field 'idRl4'");
        view = finder.findRequiredView(source, R.id.id_tvHousearea, "field 'idTvHousearea'");
        target.idTvHousearea = finder.castView(view, R.id.id_tvHousearea, "field 'idTvHousearea'");
        // id_etArea and the other EditText fields bound below are read as text when the form is
        // submitted, and an empty one stops submission.
        view = finder.findRequiredView(source, R.id.id_etArea, "field 'idEtArea'");
        target.idEtArea = finder.castView(view, R.id.id_etArea, "field 'idEtArea'");
        view = finder.findRequiredView(source, R.id.id_rl5, "field 'idRl5'");
        target.idRl5 = finder.castView(view, R.id.id_rl5, "field 'idRl5'");
        view = finder.findRequiredView(source, R.id.id_tvHousenumber, "field 'idTvHousenumber'");
        target.idTvHousenumber = finder.castView(view, R.id.id_tvHousenumber, "field 'idTvHousenumber'");
        view = finder.findRequiredView(source, R.id.id_etHouseNumber, "field 'idEtHouseNumber'");
        target.idEtHouseNumber = finder.castView(view, R.id.id_etHouseNumber, "field 'idEtHouseNumber'");
        view = finder.findRequiredView(source, R.id.id_rl6, "field 'idRl6'");
        target.idRl6 = finder.castView(view, R.id.id_rl6, "field 'idRl6'");
        view = finder.findRequiredView(source, R.id.id_tvHousedescription, "field 'idTvHousedescription'");
        target.idTvHousedescription = finder.castView(view, R.id.id_tvHousedescription, "field 'idTvHousedescription'");
        view = finder.findRequiredView(source, R.id.id_rl7, "field 'idRl7'");
        target.idRl7 = finder.castView(view, R.id.id_rl7, "field 'idRl7'");
        view = finder.findRequiredView(source, R.id.id_etDescribe, "field 'idEtDescribe'");
        target.idEtDescribe = finder.castView(view, R.id.id_etDescribe, "field 'idEtDescribe'");
        // id_tvService shows the chosen service provider's name; the id sent with the form is held
        // in the activity, not in this view.
        view = finder.findRequiredView(source, R.id.id_tvService, "field 'idTvService'");
        target.idTvService = finder.castView(view, R.id.id_tvService, "field 'idTvService'");
        view = finder.findRequiredView(source, R.id.id_ivBack5, "field 'idIvBack5'");
        target.idIvBack5 = finder.castView(view, R.id.id_ivBack5, "field 'idIvBack5'");
        view = finder.findRequiredView(source, R.id.id_rl8, "field 'idRl8'");
        target.idRl8 = finder.castView(view, R.id.id_rl8, "field 'idRl8'");
        // id_etContacts and id_etPhoneNumber start out with the listing's stored contact name and
        // phone.
        view = finder.findRequiredView(source, R.id.id_etContacts, "field 'idEtContacts'");
        target.idEtContacts = finder.castView(view, R.id.id_etContacts, "field 'idEtContacts'");
        view = finder.findRequiredView(source, R.id.id_rl9, "field 'idRl9'");
        target.idRl9 = finder.castView(view, R.id.id_rl9, "field 'idRl9'");
        view = finder.findRequiredView(source, R.id.id_etPhoneNumber, "field 'idEtPhoneNumber'");
        target.idEtPhoneNumber = finder.castView(view, R.id.id_etPhoneNumber, "field 'idEtPhoneNumber'");
        view = finder.findRequiredView(source, R.id.id_rl10, "field 'idRl10'");
        target.idRl10 = finder.castView(view, R.id.id_rl10, "field 'idRl10'");
        // btn_ok is cast to a card view, so a plain Button with this id would fail the cast;
        // tapping it runs the activity's validation and submit.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        // modifyhouse_back closes the screen without sending anything.
        view = finder.findRequiredView(source, R.id.modifyhouse_back, "field 'modifyhouseBack'");
        target.modifyhouseBack = finder.castView(view, R.id.modifyhouse_back, "field 'modifyhouseBack'");
    }

    /**
     * Releases the references bind stored, so the target no longer holds its views; any later read
     * of these fields gives null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.idTitle = null;
        target.idToolbar = null;
        target.idSetImage = null;
        target.idCount = null;
        target.idTotal = null;
        target.idNumber = null;
        target.idTvHouse = null;
        target.idBtnLlbtn1 = null;
        target.idTvFloor = null;
        target.idBtnLlbtn2 = null;
        target.idTvOrientation = null;
        target.idBtnLlbtn3 = null;
        target.idTvLease = null;
        target.idBtnLlbtn4 = null;
        target.idTvRent = null;
        target.idBtnLlbtn5 = null;
        target.idTvRenovation = null;
        target.idBtnLlbtn6 = null;
        target.idFlowlayout1 = null;
        target.idTvXiaoQu = null;
        target.idIvBack1 = null;
        target.idRl1 = null;
        target.idTvCelladdress = null;
        target.idIvBack2 = null;
        target.idRl2 = null;
        target.idTvStreet = null;
        target.idIvBack3 = null;
        target.idRl3 = null;
        target.idTvSourceType = null;
        target.idIvBack4 = null;
        target.idRl4 = null;
        target.idTvHousearea = null;
        target.idEtArea = null;
        target.idRl5 = null;
        target.idTvHousenumber = null;
        target.idEtHouseNumber = null;
        target.idRl6 = null;
        target.idTvHousedescription = null;
        target.idRl7 = null;
        target.idEtDescribe = null;
        target.idTvService = null;
        target.idIvBack5 = null;
        target.idRl8 = null;
        target.idEtContacts = null;
        target.idRl9 = null;
        target.idEtPhoneNumber = null;
        target.idRl10 = null;
        target.btnOk = null;
        target.modifyhouseBack = null;
    }
}
