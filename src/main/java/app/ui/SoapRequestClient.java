package app.ui;

import android.R;
import android.content.Context;

import app.quiz.CryptoUtil;
import app.splitinstall.ClientProvider;
import app.splitinstall.ComponentRegistry;
import app.splitinstall.ContextProvider;
import app.splitinstall.ListenerRegistry;
import app.splitinstall.SettingsProvider;
import app.splitinstall.StorageManager;
import app.splitinstall.TaskRunner;

import com.google.android.gms.internal.measurement.w2_2;

import java.io.File;
import java.util.Set;

import inject.DependencyAccessor;
import inject.Registrar;
import inject.Supplier;
import factory.ComponentFactory;
import components.Dependency;
import components.DependencyContainer;
import components.NoOpDependencies;
import events.Component;
import providers.ProviderHandle;
import installations.AuthToken;
import installations.RegistrationStatus;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.Transport;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public final class SoapRequestClient implements DependencyAccessor, DependencyContainer {
    public Object URL;
    public Object envelope;
    public Object NAMESPACE;
    public Object SOAP_ACTION;
    public Object transport;
    public Object request;
    public Object expiresInSecs;

    public SoapRequestClient(int variant) {
        if (variant != 2 && variant != 3 && variant != 6) {
            URL = "";
            NAMESPACE = "";
            SOAP_ACTION = "http://service.example/ProcessData2";
            request = null;
            expiresInSecs = null;
        }
    }

    public SoapRequestClient() {
    }

    @Override
    public final Object provide() {
        String childPath = (String) ((Supplier) NAMESPACE).provide();
        Object client = ((Supplier) URL).provide();
        Object registry = ((Supplier) SOAP_ACTION).provide();
        Context context = ((ContextProvider) (Supplier) request).getContext();
        Object listeners = ((Supplier) expiresInSecs).provide();
        SettingsProvider settings = ComponentFactory.create((Supplier) this.envelope);
        Registrar registrar = new Registrar(settings);
        Object tasks = ((Supplier) transport).provide();
        Object defaultState = StorageManager.defaultState;
        ClientProvider clientProvider = (ClientProvider) client;
        ComponentRegistry componentRegistry = (ComponentRegistry) registry;
        ListenerRegistry listenerRegistry = (ListenerRegistry) listeners;
        TaskRunner taskRunner = (TaskRunner) tasks;
        File file;
        // without a child path the external files directory itself is used
        if (childPath != null) {
            File externalFilesDir = context.getExternalFilesDir(null);
            file = new File(externalFilesDir, childPath);
        } else {
            file = context.getExternalFilesDir(null);
        }
        return new StorageManager(file, clientProvider, componentRegistry, context, listenerRegistry, registrar, taskRunner);
    }

    @Override
    public final Set setOf(Dependency dependency) {
        if (!((Set) request).contains(dependency)) {
            throw new androidx.fragment.app.r_2("Attempting to request an undeclared dependency Set<" + dependency + ">.");
        }
        return ((DependencyContainer) transport).setOf(dependency);
    }

    @Override
    public final Object getDependency(Dependency dependency) {
        if (!((Set) NAMESPACE).contains(dependency)) {
            throw new androidx.fragment.app.r_2("Attempting to request an undeclared dependency " + dependency + ".");
        }
        return ((DependencyContainer) transport).getDependency(dependency);
    }

    @Override
    public final ProviderHandle getProvider(Dependency dependency) {
        if (!((Set) URL).contains(dependency)) {
            throw new androidx.fragment.app.r_2("Attempting to request an undeclared dependency Provider<" + dependency + ">.");
        }
        return ((DependencyContainer) transport).getProvider(dependency);
    }

    @Override
    public final ProviderHandle getProviderOfClass(Class type) {
        return getProvider(Dependency.of(type));
    }

    public final void prepareSoapCall() {

        try {
            // create a header element -> UserCredentials
            Element header = new Element().createElement((String) NAMESPACE, "UserCredentials");
            Node el = null;
            el = new Element().createElement((String) NAMESPACE, "userName");
            el.addChild(Node.TEXT, "");
            header.addChild(Node.ELEMENT, el);
            el = new Element().createElement((String) NAMESPACE, "password");
            el.addChild(Node.TEXT, "");
            header.addChild(Node.ELEMENT, el);

            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            envelope = soapEnvelope;
            soapEnvelope.dotNet = true;
            soapEnvelope.headerOut = new Element[]{header};
            soapEnvelope.setOutputSoapObject((SoapObject) request);
            Transport soapTransport = new HttpTransportSE((String) URL);
            transport = soapTransport;
            soapTransport.debug = true;

        } catch (Exception ex) {
            System.out.println("Soap Exception---->>>" + ex.toString());
        }
    }

    public final AuthToken buildToken() {
        String missing;
        if ((RegistrationStatus) URL == null) {
            missing = "";
        } else {
            missing = "";
        }
        if ((Long) expiresInSecs == null) {
            missing = missing.concat(" expiresInSecs");
        }
        if ((Long) envelope == null) {
            missing = w2_2.o(missing, " tokenCreationEpochInSecs");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new AuthToken((String) NAMESPACE, (RegistrationStatus) URL, (String) SOAP_ACTION, (String) request, (Long) expiresInSecs, (Long) envelope, (String) transport);
    }

    public final String invokeGetData(String Value1, String Value2) {

        try {
            SOAP_ACTION = (String) NAMESPACE + "MyGetData2";
            request = new SoapObject((String) NAMESPACE, "MyGetData2");
            String encrypted = CryptoUtil.encryptAes(Value1, "");
            PropertyInfo PI = new PropertyInfo();
            PI.setName("Value1");
            PI.setValue(encrypted);
            PI.setType(R.string.class);
            ((SoapObject) request).addProperty(PI);

            PropertyInfo PI1 = new PropertyInfo();
            PI1.setName("Value2");
            PI1.setValue(Value2);
            PI1.setType(R.string.class);
            ((SoapObject) request).addProperty(PI1);

            prepareSoapCall();

            try {
                ((HttpTransportSE) transport).call((String) SOAP_ACTION, (SoapSerializationEnvelope) envelope);
                return ((SoapSerializationEnvelope) envelope).getResponse().toString();
            }
            catch (Exception e)
            {
                return e.toString();
            }

        } catch (Exception ex) {
            return ex.toString();
        }
    }

    public final Set setOfClass(Class type) {
        return setOf(Dependency.of(type));
    }

    public final void setRegistrationStatus(RegistrationStatus status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.URL = status;
    }

    @Override
    public final Object get(Class type) {
        if (!((Set) NAMESPACE).contains(Dependency.of(type))) {
            String message = "" + type + ".";
            throw new androidx.fragment.app.r_2(message);
        }
        Object instance = ((DependencyContainer) transport).get(type);
        if (!type.equals(Component.class)) {
            return instance;
        }
        Component component = (Component) instance;
        return new NoOpDependencies();
    }
}
