package com.talvenix.axestrack.Vo.tcom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unlike the other response classes, these lists are the contents of the sample's Table object, so
 * this class maps what sits inside Table rather than the whole response. Nested classes here are
 * non-static, so Java serialization of one of them also writes the enclosing DataGetKYC.
 */
public class DataGetKYC implements Serializable{
    /*
    {
    "Table": {
        "individual": [
            {
                "Title": "Pan Card",
                "Id": "1",
                "ImageUrl": "No Image",
                "Status": "1"
            },
            {
                "Title": "Aadhaar",
                "Id": "2",
                "ImageUrl": "No Image"
                "Status": "1"
            },
            {
                "Title": "Bank Passbook/Statement",
                "Id": "3",
                "ImageUrl": "No Image",
                "Status": "1"
            },
            {
                "Title": "Current Address Proof (Light Bill, Gas Bill)",
                "Id": "4",
                "ImageUrl": "No Image",
                "Status": "1"
            },
            {
                "Title": "RC Book Of Existing Vehicle",
                "Id": "5",
                "ImageUrl": "",
                "Status": "5"
            },
            {
                "Title": "Driving Licence",
                "Id": "27",
                "ImageUrl": "No Image",
                "Status": "1"
            },
            {
                "Title": "Passport",
                "Id": "28",
                "ImageUrl": "No Image",
                "Status": "1 "
            }
        ],
        "company": [
            {
                "Title": "Pan Card",
                "Id": "1",
                "ImageUrl": "No Image",
                "Status": "2"
            },
            {
                "Title": "Aadhaar",
                "Id": "2",
                "ImageUrl": "No Image",
                "Status": "2"
            },
            {
                "Title": "Bank Passbook/Statement",
                "Id": "3",
                "ImageUrl": "No Image",
                "Status": "3"
            },
            {
                "Title": "Current Address Proof (Light Bill, Gas Bill)",
                "Id": "4",
                "ImageUrl": "No Image",
                "Status": "4"
            },
            {
                "Title": "RC Book Of Existing Vehicle",
                "Id": "5",
                "ImageUrl": "",
                "Status": "5"
            },
            {
                "Title": "Vat Certificate",
                "Id": "6",
                "ImageUrl": "No Image"
                "Status": "1"
            },
            {
                "Title": "Specimen Signature Of Duly Authorised Person",
                "Id": "7",
                "ImageUrl": "No Image"
                "Status": "1"
            },
            {
                "Title": "Resolution",
                "Id": "9",
                "ImageUrl": "No Image",
                "Status": "1"
            },
            {
                "Title": "Pan Card",
                "Id": "10",
                "ImageUrl": "No Image",
                "Status": "1"
            },
            {
                "Title": "Aadhaar",
                "Id": "11",
                "ImageUrl": "No Image",
                "Status": "1"
            },
            {
                "Title": "GST Certificate",
                "Id": "12",
                "ImageUrl": "No Image",
                "Status": "1"
            },
            {
                "Title": "Address Proof",
                "Id": "13",
                "ImageUrl": "No Image",
                "Status": "1"
            },
            {
                "Title": "Passport",
                "Id": "14",
                "ImageUrl": "No Image",
                "Status": "1 "
            }
        ],
        "type": [
            {
                "type": "1"
            }
        ],
        "company_text_data": [
            {
                "Name": "txt_gst",
                "Status": "1",
                "Type": ".HelpData{
                "Table": [
                {
                "Query": "Sample Text",
                        "company_id": "1",
                        "user_id": "1",
                        "Id": 7,
                        "Status": 1,
                        "RaisedDate": "22/08/2019",
                        "Solutions": "Sample Solution",
                        "TxnId": "3029",
                        "Title": "T COM APP",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Web Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 20,
                        "Status": 1,
                        "RaisedDate": "24/08/2019",
                        "Solutions": "Sample Solution Using tcomwebquery",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Web Query",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Mobile Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 21,
                        "Status": 1,
                        "RaisedDate": "26/08/2019",
                        "Solutions": "Sample Solution Using Tcom mobile query",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Mobile Query",
                        "AdminName": ""
                }
                ]
            }
    ",
            "Comment": ""
        },
        {
            "Name": "txt_resolution",
                "Status": "1",
                "Type": ".HelpData{
            "Table": [
            {
            "Query": "Sample Text",
                    "company_id": "1",
                    "user_id": "1",
                    "Id": 7,
                    "Status": 1,
                    "RaisedDate": "22/08/2019",
                    "Solutions": "Sample Solution",
                    "TxnId": "3029",
                    "Title": "T COM APP",
                    "AdminName": ""
            },
            {
            "Query": "Sample Text(TCom) Web Query",
                    "company_id": "1",
                    "user_id": "30",
                    "Id": 20,
                    "Status": 1,
                    "RaisedDate": "24/08/2019",
                    "Solutions": "Sample Solution Using tcomwebquery",
                    "TxnId": "3034",
                    "Title": "Sample Text(TCom) Web Query",
                    "AdminName": ""
            },
            {
            "Query": "Sample Text(TCom) Mobile Query",
                    "company_id": "1",
                    "user_id": "30",
                    "Id": 21,
                    "Status": 1,
                    "RaisedDate": "26/08/2019",
                    "Solutions": "Sample Solution Using Tcom mobile query",
                    "TxnId": "3034",
                    "Title": "Sample Text(TCom) Mobile Query",
                    "AdminName": ""
            }
            ]
        }
    ",
            "Comment": ""
        },
        {
            "Name": "txt_driving",
                "Status": "1",
                "Type": ".HelpData{
            "Table": [
            {
            "Query": "Sample Text",
                    "company_id": "1",
                    "user_id": "1",
                    "Id": 7,
                    "Status": 1,
                    "RaisedDate": "22/08/2019",
                    "Solutions": "Sample Solution",
                    "TxnId": "3029",
                    "Title": "T COM APP",
                    "AdminName": ""
            },
            {
            "Query": "Sample Text(TCom) Web Query",
                    "company_id": "1",
                    "user_id": "30",
                    "Id": 20,
                    "Status": 1,
                    "RaisedDate": "24/08/2019",
                    "Solutions": "Sample Solution Using tcomwebquery",
                    "TxnId": "3034",
                    "Title": "Sample Text(TCom) Web Query",
                    "AdminName": ""
            },
            {
            "Query": "Sample Text(TCom) Mobile Query",
                    "company_id": "1",
                    "user_id": "30",
                    "Id": 21,
                    "Status": 1,
                    "RaisedDate": "26/08/2019",
                    "Solutions": "Sample Solution Using Tcom mobile query",
                    "TxnId": "3034",
                    "Title": "Sample Text(TCom) Mobile Query",
                    "AdminName": ""
            }
            ]
        }
    ",
            "Comment": ""
        },
        {
            "Name": "txt_vat",
                "Status": "1",
                "Type": ".HelpData{
            "Table": [
            {
            "Query": "Sample Text",
                    "company_id": "1",
                    "user_id": "1",
                    "Id": 7,
                    "Status": 1,
                    "RaisedDate": "22/08/2019",
                    "Solutions": "Sample Solution",
                    "TxnId": "3029",
                    "Title": "T COM APP",
                    "AdminName": ""
            },
            {
            "Query": "Sample Text(TCom) Web Query",
                    "company_id": "1",
                    "user_id": "30",
                    "Id": 20,
                    "Status": 1,
                    "RaisedDate": "24/08/2019",
                    "Solutions": "Sample Solution Using tcomwebquery",
                    "TxnId": "3034",
                    "Title": "Sample Text(TCom) Web Query",
                    "AdminName": ""
            },
            {
            "Query": "Sample Text(TCom) Mobile Query",
                    "company_id": "1",
                    "user_id": "30",
                    "Id": 21,
                    "Status": 1,
                    "RaisedDate": "26/08/2019",
                    "Solutions": "Sample Solution Using Tcom mobile query",
                    "TxnId": "3034",
                    "Title": "Sample Text(TCom) Mobile Query",
                    "AdminName": ""
            }
            ]
        }
    ",
            "Comment": ""
        },
        {
            "Name": "txt_addressproof",
                "Status": "1",
                "Type": ".HelpData{
            "Table": [
            {
            "Query": "Sample Text",
                    "company_id": "1",
                    "user_id": "1",
                    "Id": 7,
                    "Status": 1,
                    "RaisedDate": "22/08/2019",
                    "Solutions": "Sample Solution",
                    "TxnId": "3029",
                    "Title": "T COM APP",
                    "AdminName": ""
            },
            {
            "Query": "Sample Text(TCom) Web Query",
                    "company_id": "1",
                    "user_id": "30",
                    "Id": 20,
                    "Status": 1,
                    "RaisedDate": "24/08/2019",
                    "Solutions": "Sample Solution Using tcomwebquery",
                    "TxnId": "3034",
                    "Title": "Sample Text(TCom) Web Query",
                    "AdminName": ""
            },
            {
            "Query": "Sample Text(TCom) Mobile Query",
                    "company_id": "1",
                    "user_id": "30",
                    "Id": 21,
                    "Status": 1,
                    "RaisedDate": "26/08/2019",
                    "Solutions": "Sample Solution Using Tcom mobile query",
                    "TxnId": "3034",
                    "Title": "Sample Text(TCom) Mobile Query",
                    "AdminName": ""
            }
            ]
        }
    ",
            "Comment": ""
        },
        {
            "Name": "txt_pancard",
                "Status": "1",
                "Type": ".HelpData{
            "Table": [
            {
            "Query": "Sample Text",
                    "company_id": "1",
                    "user_id": "1",
                    "Id": 7,
                    "Status": 1,
                    "RaisedDate": "22/08/2019",
                    "Solutions": "Sample Solution",
                    "TxnId": "3029",
                    "Title": "T COM APP",
                    "AdminName": ""
            },
            {
            "Query": "Sample Text(TCom) Web Query",
                    "company_id": "1",
                    "user_id": "30",
                    "Id": 20,
                    "Status": 1,
                    "RaisedDate": "24/08/2019",
                    "Solutions": "Sample Solution Using tcomwebquery",
                    "TxnId": "3034",
                    "Title": "Sample Text(TCom) Web Query",
                    "AdminName": ""
            },
            {
            "Query": "Sample Text(TCom) Mobile Query",
                    "company_id": "1",
                    "user_id": "30",
                    "Id": 21,
                    "Status": 1,
                    "RaisedDate": "26/08/2019",
                    "Solutions": "Sample Solution Using Tcom mobile query",
                    "TxnId": "3034",
                    "Title": "Sample Text(TCom) Mobile Query",
                    "AdminName": ""
            }
            ]
        }
    ",
            "Comment": ""
        },
        {
            "Name": "txt_passport",
                "Status": "1",
                "Type": ".HelpData{
            "Table": [
            {
            "Query": "Sample Text",
                    "company_id": "1",
                    "user_id": "1",
                    "Id": 7,
                    "Status": 1,
                    "RaisedDate": "22/08/2019",
                    "Solutions": "Sample Solution",
                    "TxnId": "3029",
                    "Title": "T COM APP",
                    "AdminName": ""
            },
            {
            "Query": "Sample Text(TCom) Web Query",
                    "company_id": "1",
                    "user_id": "30",
                    "Id": 20,
                    "Status": 1,
                    "RaisedDate": "24/08/2019",
                    "Solutions": "Sample Solution Using tcomwebquery",
                    "TxnId": "3034",
                    "Title": "Sample Text(TCom) Web Query",
                    "AdminName": ""
            },
            {
            "Query": "Sample Text(TCom) Mobile Query",
                    "company_id": "1",
                    "user_id": "30",
                    "Id": 21,
                    "Status": 1,
                    "RaisedDate": "26/08/2019",
                    "Solutions": "Sample Solution Using Tcom mobile query",
                    "TxnId": "3034",
                    "Title": "Sample Text(TCom) Mobile Query",
                    "AdminName": ""
            }
            ]
        }
    ",
            "Comment": ""
        },
        {
            "Name": "txt_aadhaar",
                "Status": "1",
                "Type": ".HelpData{
            "Table": [
            {
            "Query": "Sample Text",
                    "company_id": "1",
                    "user_id": "1",
                    "Id": 7,
                    "Status": 1,
                    "RaisedDate": "22/08/2019",
                    "Solutions": "Sample Solution",
                    "TxnId": "3029",
                    "Title": "T COM APP",
                    "AdminName": ""
            },
            {
            "Query": "Sample Text(TCom) Web Query",
                    "company_id": "1",
                    "user_id": "30",
                    "Id": 20,
                    "Status": 1,
                    "RaisedDate": "24/08/2019",
                    "Solutions": "Sample Solution Using tcomwebquery",
                    "TxnId": "3034",
                    "Title": "Sample Text(TCom) Web Query",
                    "AdminName": ""
            },
            {
            "Query": "Sample Text(TCom) Mobile Query",
                    "company_id": "1",
                    "user_id": "30",
                    "Id": 21,
                    "Status": 1,
                    "RaisedDate": "26/08/2019",
                    "Solutions": "Sample Solution Using Tcom mobile query",
                    "TxnId": "3034",
                    "Title": "Sample Text(TCom) Mobile Query",
                    "AdminName": ""
            }
            ]
        }
    ",
            "Comment": ""
        }
        ],
        "individual_text_data": [
            {
                "Name": "txt_pancard",
                "Status": "1",
                "Type": ".HelpData{
                "Table": [
                {
                "Query": "Sample Text",
                        "company_id": "1",
                        "user_id": "1",
                        "Id": 7,
                        "Status": 1,
                        "RaisedDate": "22/08/2019",
                        "Solutions": "Sample Solution",
                        "TxnId": "3029",
                        "Title": "T COM APP",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Web Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 20,
                        "Status": 1,
                        "RaisedDate": "24/08/2019",
                        "Solutions": "Sample Solution Using tcomwebquery",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Web Query",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Mobile Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 21,
                        "Status": 1,
                        "RaisedDate": "26/08/2019",
                        "Solutions": "Sample Solution Using Tcom mobile query",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Mobile Query",
                        "AdminName": ""
                }
                ]
            }
        ",
                "Comment": ""
            },
            {
                "Name": "txt_aadhaar",
                "Status": "1",
                "Type": ".HelpData{
                "Table": [
                {
                "Query": "Sample Text",
                        "company_id": "1",
                        "user_id": "1",
                        "Id": 7,
                        "Status": 1,
                        "RaisedDate": "22/08/2019",
                        "Solutions": "Sample Solution",
                        "TxnId": "3029",
                        "Title": "T COM APP",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Web Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 20,
                        "Status": 1,
                        "RaisedDate": "24/08/2019",
                        "Solutions": "Sample Solution Using tcomwebquery",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Web Query",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Mobile Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 21,
                        "Status": 1,
                        "RaisedDate": "26/08/2019",
                        "Solutions": "Sample Solution Using Tcom mobile query",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Mobile Query",
                        "AdminName": ""
                }
                ]
            }
        ",
                "Comment": ""
            },
            {
                "Name": "txt_bankproof",
                "Status": "1",
                "Type": ".HelpData{
                "Table": [
                {
                "Query": "Sample Text",
                        "company_id": "1",
                        "user_id": "1",
                        "Id": 7,
                        "Status": 1,
                        "RaisedDate": "22/08/2019",
                        "Solutions": "Sample Solution",
                        "TxnId": "3029",
                        "Title": "T COM APP",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Web Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 20,
                        "Status": 1,
                        "RaisedDate": "24/08/2019",
                        "Solutions": "Sample Solution Using tcomwebquery",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Web Query",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Mobile Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 21,
                        "Status": 1,
                        "RaisedDate": "26/08/2019",
                        "Solutions": "Sample Solution Using Tcom mobile query",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Mobile Query",
                        "AdminName": ""
                }
                ]
            }
        ",
                "Comment": ""
            },
            {
                "Name": "txt_currentadd",
                "Status": "1",
                "Type": ".HelpData{
                "Table": [
                {
                "Query": "Sample Text",
                        "company_id": "1",
                        "user_id": "1",
                        "Id": 7,
                        "Status": 1,
                        "RaisedDate": "22/08/2019",
                        "Solutions": "Sample Solution",
                        "TxnId": "3029",
                        "Title": "T COM APP",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Web Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 20,
                        "Status": 1,
                        "RaisedDate": "24/08/2019",
                        "Solutions": "Sample Solution Using tcomwebquery",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Web Query",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Mobile Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 21,
                        "Status": 1,
                        "RaisedDate": "26/08/2019",
                        "Solutions": "Sample Solution Using Tcom mobile query",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Mobile Query",
                        "AdminName": ""
                }
                ]
            }
        ",
                "Comment": ""
            },
            {
                "Name": "txt_rcbook",
                "Status": "1",
                "Type": ".HelpData{
                "Table": [
                {
                "Query": "Sample Text",
                        "company_id": "1",
                        "user_id": "1",
                        "Id": 7,
                        "Status": 1,
                        "RaisedDate": "22/08/2019",
                        "Solutions": "Sample Solution",
                        "TxnId": "3029",
                        "Title": "T COM APP",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Web Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 20,
                        "Status": 1,
                        "RaisedDate": "24/08/2019",
                        "Solutions": "Sample Solution Using tcomwebquery",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Web Query",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Mobile Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 21,
                        "Status": 1,
                        "RaisedDate": "26/08/2019",
                        "Solutions": "Sample Solution Using Tcom mobile query",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Mobile Query",
                        "AdminName": ""
                }
                ]
            }
        ",
                "Comment": ""
            },
            {
                "Name": "txt_driving",
                "Status": "1",
                "Type": ".HelpData{
                "Table": [
                {
                "Query": "Sample Text",
                        "company_id": "1",
                        "user_id": "1",
                        "Id": 7,
                        "Status": 1,
                        "RaisedDate": "22/08/2019",
                        "Solutions": "Sample Solution",
                        "TxnId": "3029",
                        "Title": "T COM APP",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Web Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 20,
                        "Status": 1,
                        "RaisedDate": "24/08/2019",
                        "Solutions": "Sample Solution Using tcomwebquery",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Web Query",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Mobile Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 21,
                        "Status": 1,
                        "RaisedDate": "26/08/2019",
                        "Solutions": "Sample Solution Using Tcom mobile query",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Mobile Query",
                        "AdminName": ""
                }
                ]
            }
        ",
                "Comment": ""
            },
            {
                "Name": "txt_passport",
                "Status": "1",
                "Type": ".HelpData{
                "Table": [
                {
                "Query": "Sample Text",
                        "company_id": "1",
                        "user_id": "1",
                        "Id": 7,
                        "Status": 1,
                        "RaisedDate": "22/08/2019",
                        "Solutions": "Sample Solution",
                        "TxnId": "3029",
                        "Title": "T COM APP",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Web Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 20,
                        "Status": 1,
                        "RaisedDate": "24/08/2019",
                        "Solutions": "Sample Solution Using tcomwebquery",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Web Query",
                        "AdminName": ""
                },
                {
                "Query": "Sample Text(TCom) Mobile Query",
                        "company_id": "1",
                        "user_id": "30",
                        "Id": 21,
                        "Status": 1,
                        "RaisedDate": "26/08/2019",
                        "Solutions": "Sample Solution Using Tcom mobile query",
                        "TxnId": "3034",
                        "Title": "Sample Text(TCom) Mobile Query",
                        "AdminName": ""
                }
                ]
            }
        ",
                "Comment": ""
            }
        ],
        "Bpcl": [
          {
        	"bpcluser": "true"
          }
        	]
    }
}
    * */
    public class TypeData implements Serializable{
        /**
         * Holds one value in the sample, the text "1"; it is a string, not a number.
         */
        public String type;
    }

    /**
     * One help text entry for a document, keyed by Name such as txt_pancard. The same Name appears
     * in both the company and the individual lists, so the list it came from matters when looking
     * one up.
     */
    public class TextData implements Serializable{
        /**
         * Name : txt_pancard
         * Status : 1
         * Type : .HelpData{
         "Table": [
         {
         "Query": "Sample Text",
         "company_id": "1",
         "user_id": "1",
         "Id": 7,
         "Status": 1,
         "RaisedDate": "22/08/2019",
         "Solutions": "Sample Solution",
         "TxnId": "3029",
         "Title": "T COM APP",
         "AdminName": ""
         },
         {
         "Query": "Sample Text(TCom) Web Query",
         "company_id": "1",
         "user_id": "30",
         "Id": 20,
         "Status": 1,
         "RaisedDate": "24/08/2019",
         "Solutions": "Sample Solution Using tcomwebquery",
         "TxnId": "3034",
         "Title": "Sample Text(TCom) Web Query",
         "AdminName": ""
         },
         {
         "Query": "Sample Text(TCom) Mobile Query",
         "company_id": "1",
         "user_id": "30",
         "Id": 21,
         "Status": 1,
         "RaisedDate": "26/08/2019",
         "Solutions": "Sample Solution Using Tcom mobile query",
         "TxnId": "3034",
         "Title": "Sample Text(TCom) Mobile Query",
         "AdminName": ""
         }
         ]
         }
         "
         * Comment :
         */

        public String Name;
        /**
         * Status is text, as it is everywhere in this response; compare it with equals after
         * trimming, not with ==.
         */
        public String Status;
        /**
         * In the sample, Type holds a whole block of text rather than a nested object, so any
         * structure inside it must be parsed separately from this mapping.
         */
        public String Type;
        public String Comment;

    }

    /**
     * bpcluser arrives as the text "true", not a boolean, so test it with a string comparison.
     */
    public class BPCLData implements Serializable{
        public String bpcluser;
    }


    /**
     * Documents for an individual. In the sample, ImageUrl is either "No Image" or empty, so both
     * mean no upload, and one Status carries a trailing space ("1 ") that must be trimmed before
     * comparing.
     */
    public ArrayList<KycTcom> individual;
    /**
     * Documents for a company. Titles repeat in this list (Pan Card has Id 1 and Id 10), so look
     * entries up by Id, not by Title.
     */
    public ArrayList <KycTcom> company;
    /**
     * Usually a single entry; read it only after checking that the list is not null or empty.
     */
    @SerializedName("type")
    public ArrayList <TypeData> Type;
    /**
     * Same caution as Type: the list may be absent or empty, so check before reading the first
     * entry.
     */
    public ArrayList <BPCLData> Bpcl;
    /**
     * Help texts for the company documents; these are matched to documents by Name, not by Id.
     */
    public ArrayList <TextData> company_text_data;
    public ArrayList <TextData> individual_text_data;
}
