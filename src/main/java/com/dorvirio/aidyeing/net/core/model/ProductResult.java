/*
 * Bundles one page of products with its paging data and carries both through a Parcel, list first
 * and Pagination second, so the constructor and writeToParcel must keep that shared order.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductResult implements Parcelable {
    public List<ProductBean> products;//product：产品列表
    public Pagination pagination;//pagination：分页

    /**
     * Each list element is rebuilt through ProductBean.CREATOR, which reads the eleven fields
     * ProductBean writes; the nested Pagination then reads its four ints.
     */
    protected ProductResult(Parcel in) {
        products = in.createTypedArrayList(ProductBean.CREATOR);
        pagination = in.readParcelable(Pagination.class.getClassLoader());
    }

    public static final Creator<ProductResult> CREATOR = new Creator<ProductResult>() {
        @Override
        public ProductResult createFromParcel(Parcel in) {
            return new ProductResult(in);
        }

        @Override
        public ProductResult[] newArray(int size) {
            return new ProductResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(products);
        dest.writeParcelable(pagination, flags);
    }

    @Override
    public String toString() {
        return "ProductResult{" +
                "products=" + products +
                ", pagination=" + pagination +
                '}';
    }
}
