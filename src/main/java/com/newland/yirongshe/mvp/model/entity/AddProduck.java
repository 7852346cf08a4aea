/*
 * Holds one goods item with its gallery pictures and SKUs, and each SkuListBean in turn holds
 * SpecListBean entries. The same bean is filled field by field for a save and is read back from a
 * detail reply. Only the two nested SKU types are Parcelable, so a SKU list can travel in an
 * Intent or Bundle through CREATOR, while the outer bean and its gallery entries cannot. The
 * snake_case field names match the keys of the request and the reply, so renaming a field changes
 * what is sent or read.
 */
package com.newland.yirongshe.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品: the body of POST seller/goods (add, edit) and the reply of GET seller/goods/{id}.
 */
public class AddProduck {
    private int category_id;
    /**
     * Has a getter and no setter, so it only gets a value from a reply.
     */
    private String category_name;
    private String goods_name;
    private String intro;
    private int shop_cat_id;
    private int template_id;
    /**
     * goods_transfee_charge, market_enable, price, mktprice, quantity and sn have setters but no
     * getters, so this class only writes them for the request.
     */
    private int goods_transfee_charge;
    private int market_enable;
    /**
     * price and mktprice are strings, so this class applies no number format to them.
     */
    private String price;
    private String mktprice;
    private int quantity;
    private String weight;
    private String sn;
    private String ynyp;
    private String traceability_code;
    private String traceability_code_end;
    /**
     * Both lists start empty rather than null, so a bean made with new can be filled at once by
     * adding to getGoods_gallery_list() and getSku_list().
     */
    private List<GoodsGalleryListBean> goods_gallery_list = new ArrayList<>();
    /**
     * sku_list is public as well as having a getter and setter, so code can replace it without
     * going through setSku_list.
     */
    public List<SkuListBean> sku_list = new ArrayList<>();

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getShop_cat_id() {
        return shop_cat_id;
    }

    public void setShop_cat_id(int shop_cat_id) {
        this.shop_cat_id = shop_cat_id;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public void setGoods_transfee_charge(int goods_transfee_charge) {
        this.goods_transfee_charge = goods_transfee_charge;
    }

    public void setMarket_enable(int market_enable) {
        this.market_enable = market_enable;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getYnyp() {
        return ynyp;
    }

    public void setYnyp(String ynyp) {
        this.ynyp = ynyp;
    }

    public String getTraceability_code() {
        return traceability_code;
    }

    public void setTraceability_code(String traceability_code) {
        this.traceability_code = traceability_code;
    }

    public String getTraceability_code_end() {
        return traceability_code_end;
    }

    public void setTraceability_code_end(String traceability_code_end) {
        this.traceability_code_end = traceability_code_end;
    }

    /**
     * Returns the live list and has no setter to match, so gallery entries are added or removed
     * through this reference.
     */
    public List<GoodsGalleryListBean> getGoods_gallery_list() {
        return goods_gallery_list;
    }

    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    /**
     * Stores the reference as given without copying it, so later changes to the caller's list show
     * up here too.
     */
    public void setSku_list(List<SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }

    /**
     * One gallery picture: img_id and sort can only be set, and original is the only field that
     * can be read back.
     */
    public static class GoodsGalleryListBean {
        private int img_id;
        private int sort;
        private String original;

        public void setImg_id(int img_id) {
            this.img_id = img_id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getOriginal() {
            return original;
        }

        public void setOriginal(String original) {
            this.original = original;
        }
    }

    /**
     * One SKU with its spec values. price, quantity and weight are strings here, unlike the int
     * quantity on the outer bean.
     */
    public static class SkuListBean implements Parcelable {
        private String price;
        private String quantity;
        private String weight;
        /**
         * Starts as an empty string, so a SKU built with new has a non-null sn until setSn or the
         * parcel constructor replaces it.
         */
        private String sn = "";
        private String spec_name;
        private String spec_value_id;
        private String spIdList;
        private List<SpecListBean> spec_list = new ArrayList<>();

        public SkuListBean() {
        }

        /**
         * Reads seven strings and then the spec list, in exactly the order writeToParcel writes
         * them. A field added to one side only shifts every later read: an extra string written
         * before weight would be read into weight, weight's value into sn, and so on.
         */
        protected SkuListBean(Parcel in) {
            price = in.readString();
            quantity = in.readString();
            weight = in.readString();
            sn = in.readString();
            spec_name = in.readString();
            spec_value_id = in.readString();
            spIdList = in.readString();
            // Pairs with writeTypedList in writeToParcel and rebuilds each entry through
            // SpecListBean.CREATOR.
            spec_list = in.createTypedArrayList(SpecListBean.CREATOR);
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public void setSpec_value_id(String spec_value_id) {
            this.spec_value_id = spec_value_id;
        }

        public String getSpIdList() {
            return spIdList;
        }

        public void setSpIdList(String spIdList) {
            this.spIdList = spIdList;
        }

        public List<SpecListBean> getSpec_list() {
            return spec_list;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(price);
            dest.writeString(quantity);
            dest.writeString(weight);
            dest.writeString(sn);
            dest.writeString(spec_name);
            dest.writeString(spec_value_id);
            dest.writeString(spIdList);
            dest.writeTypedList(spec_list);
        }

        /**
         * Android finds the rebuilding code through this public static field named CREATOR;
         * newArray only allocates the array.
         */
        public static final Creator<SkuListBean> CREATOR = new Creator<SkuListBean>() {
            @Override
            public SkuListBean createFromParcel(Parcel in) {
                return new SkuListBean(in);
            }

            @Override
            public SkuListBean[] newArray(int size) {
                return new SkuListBean[size];
            }
        };

        /**
         * One spec of a SKU. spec_id and spec_value_id are ints here, while SkuListBean keeps its
         * spec_value_id as a string.
         */
        public static class SpecListBean implements Parcelable {
            private int spec_id;
            private int spec_value_id;
            private String spec_name;
            private String spec_value;

            public SpecListBean() {
            }

            /**
             * Reads two ints and then two strings, the same order writeToParcel uses. The int
             * reads must stay ints, because reading them as strings would misread the rest of the
             * parcel.
             */
            protected SpecListBean(Parcel in) {
                spec_id = in.readInt();
                spec_value_id = in.readInt();
                spec_name = in.readString();
                spec_value = in.readString();
            }

            public int getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(int spec_id) {
                this.spec_id = spec_id;
            }

            public int getSpec_value_id() {
                return spec_value_id;
            }

            public void setSpec_value_id(int spec_value_id) {
                this.spec_value_id = spec_value_id;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public String getSpec_value() {
                return spec_value;
            }

            public void setSpec_value(String spec_value) {
                this.spec_value = spec_value;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(spec_id);
                dest.writeInt(spec_value_id);
                dest.writeString(spec_name);
                dest.writeString(spec_value);
            }

            public static final Creator<SpecListBean> CREATOR = new Creator<SpecListBean>() {
                @Override
                public SpecListBean createFromParcel(Parcel in) {
                    return new SpecListBean(in);
                }

                @Override
                public SpecListBean[] newArray(int size) {
                    return new SpecListBean[size];
                }
            };
        }
    }
}
