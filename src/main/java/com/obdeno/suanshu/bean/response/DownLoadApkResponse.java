/*
 * Models a JSON response whose data object holds five download entries, each parsed by Gson into
 * its own nested bean class. The top-level keys start with capitals, so DataBean maps them to
 * lowercase fields through annotations, while the nested beans name their fields exactly like the
 * JSON keys and need none. Every value, numeric ones included, is held as a string, and four of
 * the five entry beans type their UpdateId and UpdateTime as Object. Callers go through getData,
 * then one DataBean getter, then the entry's getters, and any step may yield null when the
 * response left that key out.
 */
package com.obdeno.suanshu.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level wrapper whose single data field receives the JSON object under the key data, matched
 * by the field's own name with Gson's default naming.
 */
public class DownLoadApkResponse {

    /**
     * data : {"Oral":{"Id":"6","AppType":"3","Status":"1","VersionNo":"3","Content":"法法法法法法法法法法法法法法法","DownUrl":"http://203.0.113.10:8080/shushu.zip","UpdateType":"1","CreatorId":"1","CreateTime":"2018-12-29 14:17:49","UpdateId":"","UpdateTime":""},"Oralall":{"Id":"9","AppType":"5","Status":"1","VersionNo":"3","Content":"aaaaaaaaaaaaaa","DownUrl":"http://203.0.113.10:8080/shushu.zip","UpdateType":"1","CreatorId":"1","CreateTime":"2018-12-29 15:54:26","UpdateId":null,"UpdateTime":null},"Oralgrade1":{"Id":"7","AppType":"6","Status":"1","VersionNo":"3","Content":"kkkkkkkkkkkkkkkkk","DownUrl":"http://203.0.113.10:8080/shushu.zip","UpdateType":"1","CreatorId":"1","CreateTime":"2018-12-29 15:45:22","UpdateId":null,"UpdateTime":null},"Oralgrade2":{"Id":"8","AppType":"7","Status":"1","VersionNo":"3","Content":"sssssssssss","DownUrl":"http://203.0.113.10:8080/shushu.zip","UpdateType":"1","CreatorId":"1","CreateTime":"2018-12-29 15:45:45","UpdateId":null,"UpdateTime":null},"Oralgrade3":{"Id":"10","AppType":"8","Status":"1","VersionNo":"3","Content":"sssssssssssssssssss","DownUrl":"http://203.0.113.10:8080/shushu.zip","UpdateType":"1","CreatorId":"1","CreateTime":"2018-12-29 15:56:01","UpdateId":null,"UpdateTime":null}}
     */

    public DataBean data;

    /**
     * Returns null when the parsed JSON had no data key, because Gson leaves fields it finds no
     * key for at their default value.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data object by plain assignment; a null argument clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the entries keyed in the sample as Oral, Oralall, Oralgrade1, Oralgrade2 and
     * Oralgrade3. Those keys start with a capital letter and these fields do not, so each field
     * names its key with @SerializedName.
     */
    public static class DataBean {
        /**
         * Oral : {"Id":"6","AppType":"3","Status":"1","VersionNo":"3","Content":"法法法法法法法法法法法法法法法","DownUrl":"http://203.0.113.10:8080/shushu.zip","UpdateType":"1","CreatorId":"1","CreateTime":"2018-12-29 14:17:49","UpdateId":"","UpdateTime":""}
         * Oralall : {"Id":"9","AppType":"5","Status":"1","VersionNo":"3","Content":"aaaaaaaaaaaaaa","DownUrl":"http://203.0.113.10:8080/shushu.zip","UpdateType":"1","CreatorId":"1","CreateTime":"2018-12-29 15:54:26","UpdateId":null,"UpdateTime":null}
         * Oralgrade1 : {"Id":"7","AppType":"6","Status":"1","VersionNo":"3","Content":"kkkkkkkkkkkkkkkkk","DownUrl":"http://203.0.113.10:8080/shushu.zip","UpdateType":"1","CreatorId":"1","CreateTime":"2018-12-29 15:45:22","UpdateId":null,"UpdateTime":null}
         * Oralgrade2 : {"Id":"8","AppType":"7","Status":"1","VersionNo":"3","Content":"sssssssssss","DownUrl":"http://203.0.113.10:8080/shushu.zip","UpdateType":"1","CreatorId":"1","CreateTime":"2018-12-29 15:45:45","UpdateId":null,"UpdateTime":null}
         * Oralgrade3 : {"Id":"10","AppType":"8","Status":"1","VersionNo":"3","Content":"sssssssssssssssssss","DownUrl":"http://203.0.113.10:8080/shushu.zip","UpdateType":"1","CreatorId":"1","CreateTime":"2018-12-29 15:56:01","UpdateId":null,"UpdateTime":null}
         */

        @SerializedName("Oral") public OralBean oral;
        /**
         * Filled from the Oralall key; unlike oral, its bean types UpdateId and UpdateTime as
         * Object rather than String.
         */
        @SerializedName("Oralall") public OralallBean oralall;
        /**
         * Filled from Oralgrade1; the annotation, not the field name, decides which key is read,
         * so renaming this field keeps parsing intact.
         */
        @SerializedName("Oralgrade1") public Oralgrade1Bean oralgrade1;
        /**
         * Filled from Oralgrade2; Gson leaves this null when the response omits that key.
         */
        @SerializedName("Oralgrade2") public Oralgrade2Bean oralgrade2;
        /**
         * Filled from Oralgrade3; a typo in the annotation string would leave this field null
         * without any error or exception.
         */
        @SerializedName("Oralgrade3") public Oralgrade3Bean oralgrade3;

        /**
         * Each DataBean getter returns its field unchanged, so callers must null-check the entry
         * before reading any of its values.
         */
        public OralBean getOral() {
            return oral;
        }

        public OralallBean getOralall() {
            return oralall;
        }

        public Oralgrade1Bean getOralgrade1() {
            return oralgrade1;
        }

        public Oralgrade2Bean getOralgrade2() {
            return oralgrade2;
        }

        public Oralgrade3Bean getOralgrade3() {
            return oralgrade3;
        }

        /**
         * Setters assign without checks; passing null removes that entry from the bean.
         */
        public void setOral(OralBean oral) {
            this.oral = oral;
        }

        public void setOralall(OralallBean oralall) {
            this.oralall = oralall;
        }

        public void setOralgrade1(Oralgrade1Bean oralgrade1) {
            this.oralgrade1 = oralgrade1;
        }

        public void setOralgrade2(Oralgrade2Bean oralgrade2) {
            this.oralgrade2 = oralgrade2;
        }

        public void setOralgrade3(Oralgrade3Bean oralgrade3) {
            this.oralgrade3 = oralgrade3;
        }

        /**
         * Entry bean for the Oral key whose fields are named exactly like the JSON keys, Id
         * through UpdateTime, so Gson with default naming matches them by field name alone.
         * Renaming a field, for example Id to id, would leave it null after parsing without any
         * error. It is the only one of the five entry beans that types UpdateId and UpdateTime as
         * String.
         */
        public static class OralBean {
            /**
             * Id : 6
             * AppType : 3
             * Status : 1
             * VersionNo : 3
             * Content : 法法法法法法法法法法法法法法法
             * DownUrl : http://203.0.113.10:8080/shushu.zip
             * UpdateType : 1
             * CreatorId : 1
             * CreateTime : 2018-12-29 14:17:49
             * UpdateId :
             * UpdateTime :
             */

            public String Id;
            /**
             * AppType holds text even when the value looks numeric; compare it as a string or
             * parse it first.
             */
            public String AppType;
            public String Status;
            /**
             * VersionNo is also text, so a numeric comparison needs parsing first; compared as
             * strings, "10" sorts before "3" because the first characters decide.
             */
            public String VersionNo;
            public String Content;
            /**
             * DownUrl is stored exactly as received; nothing in this class checks that it is
             * present or well formed.
             */
            public String DownUrl;
            public String UpdateType;
            public String CreatorId;
            public String CreateTime;
            /**
             * Typed String, so a JSON null leaves this field null and a JSON string is kept as
             * given, even an empty one; readers need to handle both cases.
             */
            public String UpdateId;
            /**
             * Same String typing as UpdateId, so it needs the same null handling before use.
             */
            public String UpdateTime;

            /**
             * Getters return the public fields unchanged; reading a field directly gives the same
             * value.
             */
            public String getId() {
                return Id;
            }

            public String getAppType() {
                return AppType;
            }

            public String getStatus() {
                return Status;
            }

            public String getVersionNo() {
                return VersionNo;
            }

            public String getContent() {
                return Content;
            }

            public String getDownUrl() {
                return DownUrl;
            }

            public String getUpdateType() {
                return UpdateType;
            }

            public String getCreatorId() {
                return CreatorId;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getUpdateId() {
                return UpdateId;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            /**
             * Setters store the argument as given, with no trimming, parsing or checks.
             */
            public void setId(String Id) {
                this.Id = Id;
            }

            public void setAppType(String AppType) {
                this.AppType = AppType;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setVersionNo(String VersionNo) {
                this.VersionNo = VersionNo;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setDownUrl(String DownUrl) {
                this.DownUrl = DownUrl;
            }

            public void setUpdateType(String UpdateType) {
                this.UpdateType = UpdateType;
            }

            public void setCreatorId(String CreatorId) {
                this.CreatorId = CreatorId;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setUpdateId(String UpdateId) {
                this.UpdateId = UpdateId;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }

        /**
         * Entry bean for the Oralall key with the same eleven keys as OralBean, matched through
         * identical field names. Each entry has its own class, so a change to one entry's shape
         * touches only that class, while a change shared by all entries must be repeated in each
         * of the five.
         */
        public static class OralallBean {
            /**
             * Id : 9
             * AppType : 5
             * Status : 1
             * VersionNo : 3
             * Content : aaaaaaaaaaaaaa
             * DownUrl : http://203.0.113.10:8080/shushu.zip
             * UpdateType : 1
             * CreatorId : 1
             * CreateTime : 2018-12-29 15:54:26
             * UpdateId : null
             * UpdateTime : null
             */

            public String Id;
            public String AppType;
            public String Status;
            public String VersionNo;
            public String Content;
            /**
             * DownUrl is kept as the raw string from the response, without parsing or validation.
             */
            public String DownUrl;
            public String UpdateType;
            public String CreatorId;
            public String CreateTime;
            /**
             * Declared as Object, so Gson stores a JSON string as String, a number as Double, a
             * nested object as a map and a JSON null as null; callers must check the runtime type
             * before casting.
             */
            public Object UpdateId;
            /**
             * Typed Object like UpdateId, so calling toString on it throws NullPointerException
             * when the key held null.
             */
            public Object UpdateTime;

            public String getId() {
                return Id;
            }

            public String getAppType() {
                return AppType;
            }

            public String getStatus() {
                return Status;
            }

            public String getVersionNo() {
                return VersionNo;
            }

            public String getContent() {
                return Content;
            }

            public String getDownUrl() {
                return DownUrl;
            }

            public String getUpdateType() {
                return UpdateType;
            }

            public String getCreatorId() {
                return CreatorId;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            /**
             * Returns the raw Object as Gson produced it, null when the JSON value was null.
             */
            public Object getUpdateId() {
                return UpdateId;
            }

            public Object getUpdateTime() {
                return UpdateTime;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setAppType(String AppType) {
                this.AppType = AppType;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setVersionNo(String VersionNo) {
                this.VersionNo = VersionNo;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setDownUrl(String DownUrl) {
                this.DownUrl = DownUrl;
            }

            public void setUpdateType(String UpdateType) {
                this.UpdateType = UpdateType;
            }

            public void setCreatorId(String CreatorId) {
                this.CreatorId = CreatorId;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            /**
             * Accepts any Object, so code can store a type here that Gson itself would never
             * produce.
             */
            public void setUpdateId(Object UpdateId) {
                this.UpdateId = UpdateId;
            }

            public void setUpdateTime(Object UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }

        /**
         * Entry bean for the Oralgrade1 key, identical field for field to OralallBean, including
         * the Object typing of its two update fields.
         */
        public static class Oralgrade1Bean {
            /**
             * Id : 7
             * AppType : 6
             * Status : 1
             * VersionNo : 3
             * Content : kkkkkkkkkkkkkkkkk
             * DownUrl : http://203.0.113.10:8080/shushu.zip
             * UpdateType : 1
             * CreatorId : 1
             * CreateTime : 2018-12-29 15:45:22
             * UpdateId : null
             * UpdateTime : null
             */

            public String Id;
            /**
             * Like every value in this bean, AppType is a string; code that needs it from all five
             * entries must call each entry's getter in turn.
             */
            public String AppType;
            public String Status;
            /**
             * VersionNo needs parsing before numeric use, as in the other entry beans.
             */
            public String VersionNo;
            public String Content;
            public String DownUrl;
            public String UpdateType;
            public String CreatorId;
            public String CreateTime;
            /**
             * Object-typed, so its runtime class depends on the JSON value: String, Double, a map,
             * or null.
             */
            public Object UpdateId;
            /**
             * Same Object typing as UpdateId; check for null before calling methods on it.
             */
            public Object UpdateTime;

            /**
             * Getters hand back the fields as stored; no conversion from Object happens here.
             */
            public String getId() {
                return Id;
            }

            public String getAppType() {
                return AppType;
            }

            public String getStatus() {
                return Status;
            }

            public String getVersionNo() {
                return VersionNo;
            }

            public String getContent() {
                return Content;
            }

            public String getDownUrl() {
                return DownUrl;
            }

            public String getUpdateType() {
                return UpdateType;
            }

            public String getCreatorId() {
                return CreatorId;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public Object getUpdateId() {
                return UpdateId;
            }

            public Object getUpdateTime() {
                return UpdateTime;
            }

            /**
             * Setters assign directly, so values set after parsing replace the parsed ones.
             */
            public void setId(String Id) {
                this.Id = Id;
            }

            public void setAppType(String AppType) {
                this.AppType = AppType;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setVersionNo(String VersionNo) {
                this.VersionNo = VersionNo;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setDownUrl(String DownUrl) {
                this.DownUrl = DownUrl;
            }

            public void setUpdateType(String UpdateType) {
                this.UpdateType = UpdateType;
            }

            public void setCreatorId(String CreatorId) {
                this.CreatorId = CreatorId;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setUpdateId(Object UpdateId) {
                this.UpdateId = UpdateId;
            }

            public void setUpdateTime(Object UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }

        /**
         * Entry bean for the Oralgrade2 key, with the same fields and types as Oralgrade1Bean,
         * read by Gson through the fields' exact names.
         */
        public static class Oralgrade2Bean {
            /**
             * Id : 8
             * AppType : 7
             * Status : 1
             * VersionNo : 3
             * Content : sssssssssss
             * DownUrl : http://203.0.113.10:8080/shushu.zip
             * UpdateType : 1
             * CreatorId : 1
             * CreateTime : 2018-12-29 15:45:45
             * UpdateId : null
             * UpdateTime : null
             */

            public String Id;
            /**
             * AppType arrives as text and is returned as text by its getter.
             */
            public String AppType;
            public String Status;
            public String VersionNo;
            public String Content;
            public String DownUrl;
            public String UpdateType;
            public String CreatorId;
            public String CreateTime;
            /**
             * Object-typed: a JSON null gives null, a JSON string gives a String.
             */
            public Object UpdateId;
            /**
             * Like UpdateId, its runtime type follows the JSON value, so test with instanceof
             * before casting.
             */
            public Object UpdateTime;

            /**
             * Getters return fields directly; a missing key reads as null.
             */
            public String getId() {
                return Id;
            }

            public String getAppType() {
                return AppType;
            }

            public String getStatus() {
                return Status;
            }

            public String getVersionNo() {
                return VersionNo;
            }

            public String getContent() {
                return Content;
            }

            public String getDownUrl() {
                return DownUrl;
            }

            public String getUpdateType() {
                return UpdateType;
            }

            public String getCreatorId() {
                return CreatorId;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public Object getUpdateId() {
                return UpdateId;
            }

            public Object getUpdateTime() {
                return UpdateTime;
            }

            /**
             * Setters perform no validation on the values they store.
             */
            public void setId(String Id) {
                this.Id = Id;
            }

            public void setAppType(String AppType) {
                this.AppType = AppType;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setVersionNo(String VersionNo) {
                this.VersionNo = VersionNo;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setDownUrl(String DownUrl) {
                this.DownUrl = DownUrl;
            }

            public void setUpdateType(String UpdateType) {
                this.UpdateType = UpdateType;
            }

            public void setCreatorId(String CreatorId) {
                this.CreatorId = CreatorId;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setUpdateId(Object UpdateId) {
                this.UpdateId = UpdateId;
            }

            public void setUpdateTime(Object UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }

        /**
         * Entry bean for the Oralgrade3 key, matching the other grade beans field for field; Gson
         * fills it by the exact field names.
         */
        public static class Oralgrade3Bean {
            /**
             * Id : 10
             * AppType : 8
             * Status : 1
             * VersionNo : 3
             * Content : sssssssssssssssssss
             * DownUrl : http://203.0.113.10:8080/shushu.zip
             * UpdateType : 1
             * CreatorId : 1
             * CreateTime : 2018-12-29 15:56:01
             * UpdateId : null
             * UpdateTime : null
             */

            public String Id;
            /**
             * AppType stays a string here too; parse it before any numeric comparison.
             */
            public String AppType;
            public String Status;
            public String VersionNo;
            public String Content;
            public String DownUrl;
            public String UpdateType;
            public String CreatorId;
            public String CreateTime;
            /**
             * Object-typed, so a number in the JSON would come back as a Double rather than a
             * String.
             */
            public Object UpdateId;
            /**
             * Same Object typing as UpdateId; a null value needs checking before use.
             */
            public Object UpdateTime;

            /**
             * Getters return fields unchanged, null wherever the key was absent.
             */
            public String getId() {
                return Id;
            }

            public String getAppType() {
                return AppType;
            }

            public String getStatus() {
                return Status;
            }

            public String getVersionNo() {
                return VersionNo;
            }

            public String getContent() {
                return Content;
            }

            public String getDownUrl() {
                return DownUrl;
            }

            public String getUpdateType() {
                return UpdateType;
            }

            public String getCreatorId() {
                return CreatorId;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public Object getUpdateId() {
                return UpdateId;
            }

            public Object getUpdateTime() {
                return UpdateTime;
            }

            /**
             * Setters overwrite the parsed values without checks.
             */
            public void setId(String Id) {
                this.Id = Id;
            }

            public void setAppType(String AppType) {
                this.AppType = AppType;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setVersionNo(String VersionNo) {
                this.VersionNo = VersionNo;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setDownUrl(String DownUrl) {
                this.DownUrl = DownUrl;
            }

            public void setUpdateType(String UpdateType) {
                this.UpdateType = UpdateType;
            }

            public void setCreatorId(String CreatorId) {
                this.CreatorId = CreatorId;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setUpdateId(Object UpdateId) {
                this.UpdateId = UpdateId;
            }

            public void setUpdateTime(Object UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }
    }

}
