/*
 * JUnit tests pin down how ProfileShape and RadiusVector behave: how the interface list relates to
 * the shape's own vectors, what the copy constructor shares, the defaultWall and length presets,
 * where angles wrap, the exact JAXB element names and order, and whether the JavaFX properties
 * report changes. Each test builds its own shape, so no state carries between tests.
 */
package com.garribex.cavelib.component.corridor;

import static org.junit.jupiter.api.Assertions.*;

import com.garribex.cavelib.api.ProfileShapeInterface;
import com.garribex.cavelib.api.RadiusVectorInterface;

import jakarta.xml.bind.JAXBContext;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javafx.beans.property.SimpleDoubleProperty;

import org.junit.jupiter.api.Test;

class ProfileShapeTest {

    /**
     * Keeps list order, so the asserts also check the order in which defaultWall adds the vectors.
     */
    private static List<Double> lengths(ProfileShape shape) {
        return shape.getRadiusCollection().stream().map(RadiusVector::getLength).toList();
    }

    @Test
    void apiGivesNewListOfSameVectors() {
        ProfileShape shape = new ProfileShape();
        shape.defaultWall();
        ProfileShapeInterface api = shape;
        List<RadiusVectorInterface> vectors = api.getRadiusCollectionInterface();
        // Adding here leaves the shape at four vectors, so the returned list is a separate list
        // and not the backing collection.
        vectors.add(new RadiusVector());
        assertEquals(4, shape.getRadiusCollection().size());
        // The entries themselves are shared, so a length set through the shape shows through the
        // interface list.
        shape.getRadiusCollection().get(1).setLength(2.5);
        assertEquals(2.5, vectors.get(1).getLength());
    }

    @Test
    void copyKeepsOrientationAndSharesVectors() {
        ProfileShape shape = new ProfileShape();
        shape.setHasProfileAzimut(true);
        shape.setHasProfileTilt(true);
        shape.setProfileAzimut(45);
        shape.setProfileTilt(-10);
        shape.defaultWall();
        ProfileShape copy = new ProfileShape(shape);
        assertTrue(copy.isHasProfileAzimut() && copy.isHasProfileTilt());
        assertEquals(45, copy.getProfileAzimut());
        assertEquals(-10, copy.getProfileTilt());
        // The copy gets a new list holding the same vector objects, so editing a vector in either
        // shape changes both.
        assertNotSame(shape.getRadiusCollection(), copy.getRadiusCollection());
        assertSame(shape.getRadiusCollection().get(0), copy.getRadiusCollection().get(0));
    }

    @Test
    void defaultWallAndPresets() {
        ProfileShape shape = new ProfileShape();
        // An empty shape counts as both isZero and fakeZero; after defaultWall, four zero-length
        // vectors stay isZero but are no longer fakeZero.
        assertTrue(shape.isZero());
        assertTrue(shape.fakeZero());
        shape.defaultWall();
        assertEquals(List.of(0.0, 180.0, 90.0, 270.0),
                shape.getRadiusCollection().stream().map(RadiusVector::getAngle).toList());
        assertEquals(List.of(0.0, 0.0, 0.0, 0.0), lengths(shape));
        assertTrue(shape.isZero());
        assertFalse(shape.fakeZero());
        shape.setToOne();
        // setToOne gives the 0° and 180° vectors 0.5 and the 90° and 270° vectors 1.0.
        assertEquals(List.of(0.5, 0.5, 1.0, 1.0), lengths(shape));
        shape.setToZero();
        assertTrue(shape.isZero());
        // With one length at 0.1, fakeZero still holds while isZero does not.
        shape.getRadiusCollection().get(3).setLength(0.1);
        assertTrue(shape.fakeZero());
        assertFalse(shape.isZero());
        // A second defaultWall appends four more vectors instead of replacing them, giving eight.
        shape.defaultWall();
        assertEquals(8, shape.getRadiusCollection().size());
    }

    @Test
    void setAngleWrapsConstructorsKeep() {
        // The constructor keeps -30 unchanged; only setAngle wraps: -30 becomes 330, 725 becomes
        // 5, and 360 becomes 0.
        RadiusVector vector = new RadiusVector(-30, 1);
        assertEquals(-30, vector.getAngle());
        vector.setAngle(-30);
        assertEquals(330, vector.getAngle());
        vector.setAngle(725);
        assertEquals(5, vector.getAngle());
        vector.setAngle(360);
        assertEquals(0, vector.getAngle());
    }

    @Test
    void savesAndLoadsXml() throws Exception {
        ProfileShape shape = new ProfileShape();
        shape.setHasProfileTilt(true);
        // The azimut flag stays false while its value is set, showing that the value is saved
        // regardless of the flag.
        shape.setProfileAzimut(12.5);
        shape.setProfileTilt(3);
        shape.getRadiusCollection().add(new RadiusVector(90, 2, 0.5, 0.25));
        JAXBContext context = JAXBContext.newInstance(ProfileShape.class);
        StringWriter out = new StringWriter();
        context.createMarshaller().marshal(shape, out);
        String xml = out.toString();
        // Within RadiusVector, TensionCorridor is written before TensionProfile, although the
        // constructor takes profile (0.5) before corridor (0.25).
        assertTrue(xml.contains("<Shape><hasProfileAzimut>false</hasProfileAzimut><hasProfileTilt>true</hasProfileTilt>"
                + "<profileAzimut>12.5</profileAzimut><profileTilt>3.0</profileTilt><RadiusCollection><RadiusVector>"
                + "<angle>90.0</angle><length>2.0</length><TensionCorridor>0.25</TensionCorridor>"
                + "<TensionProfile>0.5</TensionProfile></RadiusVector></RadiusCollection></Shape>"), xml);

        ProfileShape read = (ProfileShape) context.createUnmarshaller()
                .unmarshal(new StringReader(xml.replace("<angle>90.0</angle>", "<angle>-90</angle>")));
        assertTrue(read.isHasProfileTilt());
        assertFalse(read.isHasProfileAzimut());
        assertEquals(12.5, read.getProfileAzimut());
        assertEquals(3, read.getProfileTilt());
        RadiusVector vector = read.getRadiusCollection().get(0);
        assertEquals(List.of(270.0, 2.0, 0.5, 0.25), List.of(vector.getAngle(), vector.getLength(),
                vector.getTensionProfile(), vector.getTensionCorridor()));
    }

    @Test
    void propertiesFollowChanges() {
        ProfileShape shape = new ProfileShape();
        shape.defaultWall();
        SimpleDoubleProperty length = new SimpleDoubleProperty();
        // Vector 2 is the 90° vector, so after setToOne the bound value should be 1.0.
        length.bind(shape.getRadiusCollection().get(2).lengthProperty());
        // A one-element array lets the lambda store the value, since captured locals must be
        // effectively final.
        double[] azimut = {0};
        shape.profileAzimutProperty().addListener((property, before, now) -> azimut[0] = now.doubleValue());
        shape.setToOne();
        shape.setProfileAzimut(120);
        assertEquals(1.0, length.get());
        assertEquals(120, azimut[0]);
    }
}
