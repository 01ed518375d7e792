/*
 * Describes one order that Gson parses from snake_case JSON, and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the twelve fields in declaration order, and the
 * secondary constructor reads them back in that same order. Adding, removing or reordering a field
 * means changing both together, or values land in the wrong properties.
 */
package com.pelbetra.shop.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("amount") val amount: String = "",
    @SerializedName("price") val price: Double = 0.0,
    @SerializedName("brand") val brand: String = "",
    @SerializedName("card_number") val cardNumber: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("discount") val discount: Double = 0.0,
    @SerializedName("phone_recharge_type") val phoneRechargeType: Int = 0,
    @SerializedName("phone") val phone: String = "",
    @SerializedName("status_name") val statusName: String = "",
    @SerializedName("pay_method") val payMethod: Int = 0,
    @SerializedName("coupon_money") val couponMoney: Int = 0
)  : Parcelable {
    /**
     * Null strings read from the parcel become empty strings, matching the property defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(amount)
        parcel.writeDouble(price)
        parcel.writeString(brand)
        parcel.writeString(cardNumber)
        parcel.writeString(id)
        parcel.writeDouble(discount)
        parcel.writeInt(phoneRechargeType)
        parcel.writeString(phone)
        parcel.writeString(statusName)
        parcel.writeInt(payMethod)
        parcel.writeInt(couponMoney)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it compiles to the static field Android looks up when
     * unparcelling. createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
