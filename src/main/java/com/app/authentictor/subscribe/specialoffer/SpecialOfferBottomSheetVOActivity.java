/*
 * Inherits the special-offer bottom sheet unchanged and adds no members.
 */
package com.app.authentictor.subscribe.specialoffer;

public final class SpecialOfferBottomSheetVOActivity extends SpecialOfferBottomSheetActivity {
}
