/*
 * Models a yes-or-no result from the server and parses it from an OkHttp Response. It also holds a
 * request that converts a trial workgroup to paid. SuccessResponseParser.parseResponse turns a
 * response into either a SuccessResponse or a ResponseErrorException, and parse lets the same
 * logic serve as a ResponseParser. ConvertTrialToPaidRequest is filled through chained setters and
 * only turned into a JSON POST body when getBody is called, so the setters must run before the
 * request is sent.
 */
package com.welsafen.mobile.api.call;

import com.welsafen.commons.exeptions.ResponseErrorException;
import com.welsafen.mobile.api.ApiMediaTypes;
import com.welsafen.mobile.api.ResponseParser;
import com.welsafen.mobile.api.request.AuthorizedRequest;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuccessResponse {

    boolean success;

    public SuccessResponse(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public static final class SuccessResponseParser implements ResponseParser<SuccessResponse> {

        /**
         * Routes a response by status. A 2xx with a body is read as text, and a 2xx without a body
         * fails. A 400 with a body fails with the body text and code attached, and anything else
         * goes to ResponseErrorException.parseResponse. The null check comes first so that no
         * branch dereferences a missing response.
         */
        public static SuccessResponse parseResponse(Response response) throws ResponseErrorException, IOException {
            if (response == null) {
                throw new ResponseErrorException();
            }
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    String responseString;
                    try {
                        // A read failure here is rethrown as ResponseErrorException, whereas in
                        // the 400 branch an IOException from string() leaves the method as is.
                        responseString = response.body().string();
                    } catch (IOException e) {
                        throw new ResponseErrorException();
                    }

                    return parseResponseSuccess(responseString);
                } else {
                    throw new ResponseErrorException();
                }
            } else {
                if (response.code() == 400 && response.body() != null) {
                    String responseString = response.body().string();

                    throw new ResponseErrorException(responseString, response.code());
                } else {
                    throw ResponseErrorException.parseResponse(response);
                }
            }
        }

        /**
         * Success only when the body equals SUCCESS exactly; lower-case success, SUCCESS with a
         * trailing newline, or a null body all give false rather than an error.
         */
        public static SuccessResponse parseResponseSuccess(String body) throws ResponseErrorException {
            return new SuccessResponse("SUCCESS".equals(body));
        }


        @Override
        public SuccessResponse parse(Response response) throws ResponseErrorException, IOException {
            return parseResponse(response);
        }
    }

    /**
     * Mutable builder: each setter stores one field and returns this for chaining, and nothing is
     * checked before getBody builds the JSON.
     */
    public final static class ConvertTrialToPaidRequest extends AuthorizedRequest {

        public static final String API_PATH = "/rest/public/WorkgroupService/1.0/convertTrialToPaid";

        public static final Object TAG = "ProcessPayment";


        public ConvertTrialToPaidRequest(String baseUrl, String authToken) {
            super(baseUrl, authToken, TAG);
        }

        @Override
        public RequestBody getBody() {
            JSONObject json = new JSONObject();

            try {
                // JSONObject.put with a null value removes the key, so any string field left unset
                // is simply absent from the body.
                json.put("customerName", ccName);
                json.put("billingAddress", ccAddress);
                json.put("zipCode", ccZip);
                json.put("cardNumber", ccNumber);
                json.put("cvvNumber", ccCVV);
                json.put("paymentMode", payType);
                // Pads single-digit months to two characters: 3 becomes 03 while 12 stays 12, and
                // an unset month of 0 is sent as 00.
                String month = Integer.toString(ccMonth);
                if (month.length() == 1) {
                    month = "0" + month;
                }
                json.put("cardExpirationMonth", month);
                json.put("cardExpirationYear", expireYear);
            } catch (JSONException e) {
                // Keys are constant, so this is not expected to happen.
            }

            return RequestBody.create(ApiMediaTypes.JSON, json.toString());
        }

        @Override
        public String getMethod() {
            return "POST";
        }

        @Override
        public String getUrl() {
            return baseUrl + API_PATH;
        }


        private String ccName;
        private String ccNumber;
        private String ccAddress;
        private String ccZip;
        private String ccCVV;
        private String payType;

        private int ccMonth;
        private int expireYear;


        public ConvertTrialToPaidRequest setCcAddress(String ccAddress) {
            this.ccAddress = ccAddress;
            return this;
        }

        public ConvertTrialToPaidRequest setCcCVV(String ccCVV) {
            this.ccCVV = ccCVV;
            return this;
        }

        public ConvertTrialToPaidRequest setCcMonth(int ccMonth) {
            this.ccMonth = ccMonth;
            return this;
        }

        public ConvertTrialToPaidRequest setCcName(String ccName) {
            this.ccName = ccName;
            return this;
        }

        public ConvertTrialToPaidRequest setCcNumber(String ccNumber) {
            this.ccNumber = ccNumber;
            return this;
        }

        public ConvertTrialToPaidRequest setCcZip(String ccZip) {
            this.ccZip = ccZip;
            return this;
        }

        public ConvertTrialToPaidRequest setExpireYear(int expireYear) {
            this.expireYear = expireYear;
            return this;
        }

        public ConvertTrialToPaidRequest setPayType(String payType) {
            this.payType = payType;
            return this;
        }
    }
}
