/*
 * Cognito developer identity provider whose identity id and token can be supplied up front through
 * the second constructor. getIdentityId returns the stored id field as it is.
 */
package com.talvenix.axestrack.Utilities;

import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider;
import com.amazonaws.regions.Regions;

public class DeveloperAuthenticationProvider extends AWSAbstractCognitoDeveloperIdentityProvider {
    public DeveloperAuthenticationProvider(String developerProvider, String cognitoIdentityPoolId, Regions region) {
        super(developerProvider, cognitoIdentityPoolId, region);
    }

    public DeveloperAuthenticationProvider(String accountId, Regions region, String identityId, String token) {
        // Passes accountId into the superclass's identity pool id parameter, with no developer
        // provider name.
        this(null, accountId, region);
        // identityId and token are fields inherited from the superclass.
        this.identityId = identityId;
        this.token = token;
    }

    @Override
    public String getProviderName() {
        // A fixed provider name, whatever was passed to either constructor.
        return "cognito-identity.amazonaws.com";
    }

    @Override
    public String getIdentityId() {
        return identityId;
    }
}
